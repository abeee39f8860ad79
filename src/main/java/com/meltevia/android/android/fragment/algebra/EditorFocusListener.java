/*
 * Callback that receives an algebra input field once one has been found.
 */
package com.meltevia.android.android.fragment.algebra;

import com.meltevia.android.gui.input.AlgebraInputField;

/**
 * 行元素焦点监听器
 */
public interface EditorFocusListener {

    void onInputFound(AlgebraInputField input);

}
