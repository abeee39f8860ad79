// Stand-in for the maker's kernel: a unary operator on expressions (kernel.export.ExpressionOperator).
package org.obnenex.common.kernel.export;

import org.obnenex.common.plugin.Operation;

public final class ExpressionOperator {

    public final Operation operation;

    public ExpressionOperator(Operation operation) {
        this.operation = operation;
    }
}
