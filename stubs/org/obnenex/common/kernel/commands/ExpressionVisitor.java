// Stand-in for the maker's kernel: a visitor run over every part of an expression tree.
package org.obnenex.common.kernel.commands;

import org.obnenex.common.kernel.export.ExpressionValue;

public interface ExpressionVisitor {

    void visit(ExpressionValue value);
}
