// Stand-in for the maker's formula editor: the meta model that the editor, its formulas and its
// parser are built with. The plain editor edits flat text, so it carries no data.
package com.himamis.retex.editor.share.meta;

public final class MetaModel {
}
