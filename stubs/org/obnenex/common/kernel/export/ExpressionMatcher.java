// Stand-in for the maker's kernel: a predicate tested on every part of an expression tree.
package org.obnenex.common.kernel.export;

public interface ExpressionMatcher {

    boolean check(ExpressionValue value);
}
