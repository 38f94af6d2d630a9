/*
 * Fills six text rows from one of four string sets according to the "docid" preference, hiding the
 * rows a set does not use. The layout has only two bullet views, tv_dot1 and tv_dot2. They are
 * hidden for "1" and "2" and shown for "3" and "4". Any other docid leaves the layout unchanged.
 */
package com.mm.nithra.Tab;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.R;
import com.mm.nithra.URL.SharedPreference;

public class HowitWorks extends Fragment {
    public static final String TAG = HowitWorks.class.getSimpleName();
    Fontutils fontutils;
    View rootView;
    TextView tv_1, tv_dot1, tv_dot2;
    TextView tv_2, tv_3, tv_4, tv_5, tv_6;
    String docid = "";

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_howitworks, container, false);

        fontutils = new Fontutils(getActivity());
        // Read each time the view is created, so the branch taken matches the most recently stored
        // docid.
        docid = SharedPreference.getDefaults(getActivity(), "docid");

        tv_1 = rootView.findViewById(R.id.tv_1);
        tv_2 = rootView.findViewById(R.id.tv_2);
        tv_3 = rootView.findViewById(R.id.tv_3);
        tv_4 = rootView.findViewById(R.id.tv_4);
        tv_5 = rootView.findViewById(R.id.tv_5);
        tv_6 = rootView.findViewById(R.id.tv_6);
        tv_dot1 = rootView.findViewById(R.id.tv_dot1);
        tv_dot2 = rootView.findViewById(R.id.tv_dot2);

        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_1));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_2));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_3));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_4));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_5));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_6));

        // For "1", rows 1, 2, 4, 5 and 6 are used and row 3 is hidden, so the shown text skips a
        // slot.
        if (docid.equals("1")) {
            tv_1.setText(R.string.polyhowone);
            tv_2.setText(R.string.polyhowtwo);
            tv_3.setVisibility(View.GONE);
            tv_4.setText(R.string.polyhowfour);
            tv_5.setText(R.string.polyhowfive);
            tv_6.setText(R.string.polyhowsix);
            // Both bullets are hidden here because the text for this docid is shown without them.
            tv_dot1.setVisibility(View.GONE);
            tv_dot2.setVisibility(View.GONE);
        }

        // For "2", rows 1, 2, 4 and 5 are used, and rows 3 and 6 and both bullets are hidden.
        if (docid.equals("2")) {
            tv_1.setText(R.string.fourchannelhowone);
            tv_2.setText(R.string.fourchannelhowtwo);
            tv_3.setVisibility(View.GONE);
            tv_4.setText(R.string.fourchannelhowfour);
            tv_5.setText(R.string.fourchannelhowfive);
            tv_6.setVisibility(View.GONE);
            tv_dot1.setVisibility(View.GONE);
            tv_dot2.setVisibility(View.GONE);
        }

        // For "3", rows 1 to 5 are filled, row 6 is hidden, and both bullets are set VISIBLE
        // explicitly rather than relying on the layout.
        if (docid.equals("3")) {
            tv_dot1.setVisibility(View.VISIBLE);
            tv_dot2.setVisibility(View.VISIBLE);
            tv_1.setText(R.string.multiplesleephowone);
            tv_2.setText(R.string.multiplesleephowtwo);
            tv_3.setText(R.string.multiplesleephowthree);
            tv_4.setText(R.string.multiplesleephowfour);
            tv_5.setText(R.string.multiplesleephowfive);
            tv_6.setVisibility(View.GONE);

        }

        // For "4", the shape matches "3": rows 1 to 5 with both bullets, and row 6 hidden.
        if (docid.equals("4")) {
            tv_dot1.setVisibility(View.VISIBLE);
            tv_dot2.setVisibility(View.VISIBLE);
            tv_1.setText(R.string.actigraphyhowone);
            tv_2.setText(R.string.actigraphyhowtwo);
            tv_3.setText(R.string.actigraphyhowthree);
            tv_4.setText(R.string.actigraphyhowfour);
            tv_5.setText(R.string.actigraphyhowfive);
            tv_6.setVisibility(View.GONE);

        }
        // When docid matches none of the four values, the inflated layout is returned untouched.
        return rootView;
    }
}
