/*
 * Wraps another fragment under a caption and a back button. The caption is set when the view is
 * created, if present. The back button reports to navigationListener through BackClickListener. On
 * attach, the wrapped content replaces whatever is in the navigated panel container. content and
 * caption must be assigned before attach and view creation for them to take effect.
 */
package com.meltevia.android.android.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.meltevia.android.resources.R;

public final class NavigableFragment extends Fragment {
    Fragment content;
    String caption;
    NavigationListener navigationListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_navigateble, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (caption != null) {
            TextView subMenuCaption = view.findViewById(R.id.sub_menu_caption);
            subMenuCaption.setText(caption);
        }

        ImageButton backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (content != null) {
            // Uses the activity's fragment manager, not the child one, so fragment_navigated_panel
            // is looked up among the activity's views; commit is not run at once.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_navigated_panel, content)
                    .commit();
        }
    }
}
