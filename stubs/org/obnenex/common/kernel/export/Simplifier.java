// Stand-in for the maker's kernel: a rewriting step applied by ExpressionValue.simplify.
package org.obnenex.common.kernel.export;

public interface Simplifier {

    ExpressionValue apply(ExpressionValue value);
}
