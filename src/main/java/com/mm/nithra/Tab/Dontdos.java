/*
 * Fills a fixed layout of six text rows and their bullet views with one of four string sets,
 * chosen by the "docid" preference. Values "1" to "4" show six, four, three and two rows. In each
 * case the rows after the last used one and their bullets are set to GONE. Any other docid,
 * including empty, leaves the inflated layout as it is. The font from Fontutils is applied to the
 * six text rows but not to the bullet views.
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

public class Dontdos extends Fragment {

    /**
     * Holds the simple name of HowitWorks.
     */
    public static final String TAG = HowitWorks.class.getSimpleName();
    Fontutils fontutils;
    View rootView;
    TextView tv_1, tv_dot1, tv_dot2, tv_dot3, tv_dot4, tv_dot5, tv_dot6, tv_dot7, tv_dot8;
    TextView tv_2, tv_3, tv_4, tv_5, tv_6;
    String docid = "";


    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dontdos, container, false);

        // Read each time the view is created, so the content follows whatever docid was stored
        // most recently.
        docid = SharedPreference.getDefaults(getActivity(), "docid");
        fontutils = new Fontutils(getActivity());
        tv_1 = rootView.findViewById(R.id.tv_1);
        tv_2 = rootView.findViewById(R.id.tv_2);
        tv_3 = rootView.findViewById(R.id.tv_3);
        tv_4 = rootView.findViewById(R.id.tv_4);
        tv_5 = rootView.findViewById(R.id.tv_5);
        tv_6 = rootView.findViewById(R.id.tv_6);
        tv_dot1 = rootView.findViewById(R.id.tv_dot1);
        tv_dot2 = rootView.findViewById(R.id.tv_dot2);
        tv_dot3 = rootView.findViewById(R.id.tv_dot3);
        tv_dot4 = rootView.findViewById(R.id.tv_dot4);
        tv_dot5 = rootView.findViewById(R.id.tv_dot5);
        tv_dot6 = rootView.findViewById(R.id.tv_dot6);

        // Only the six text rows get the custom font; the bullet views keep the layout's typeface.
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_1));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_2));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_3));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_4));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_5));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_6));
        // The four checks are separate ifs, but at most one of them matches because docid equals a
        // single value. For "1", all six rows and bullets are shown.
        if (docid.equals("1")) {
            // Bullets are set VISIBLE explicitly, so this branch does not depend on their default
            // visibility in the layout.
            tv_dot1.setVisibility(View.VISIBLE);
            tv_dot2.setVisibility(View.VISIBLE);
            tv_dot3.setVisibility(View.VISIBLE);
            tv_dot4.setVisibility(View.VISIBLE);
            tv_dot5.setVisibility(View.VISIBLE);
            tv_dot6.setVisibility(View.VISIBLE);
            tv_1.setText(R.string.polydontdoone);
            tv_2.setText(R.string.polydontdotwo);
            tv_3.setText(R.string.polydontdothree);
            tv_4.setText(R.string.polydontdofour);
            tv_5.setText(R.string.polydontdofive);
            tv_6.setText(R.string.polydontdosix);
        }

        // For "2", four rows are used. Rows 5 and 6 are hidden together with their bullets, so no
        // bullet is left standing without text.
        if (docid.equals("2")) {
            tv_dot1.setVisibility(View.VISIBLE);
            tv_dot2.setVisibility(View.VISIBLE);
            tv_dot3.setVisibility(View.VISIBLE);
            tv_dot4.setVisibility(View.VISIBLE);
            tv_dot5.setVisibility(View.GONE);
            tv_dot6.setVisibility(View.GONE);
            tv_1.setText(R.string.fourchanneldontdoone);
            tv_2.setText(R.string.fourchanneldontdotwo);
            tv_3.setText(R.string.fourchanneldontdothree);
            tv_4.setText(R.string.fourchanneldontdofour);
            tv_5.setVisibility(View.GONE);
            tv_6.setVisibility(View.GONE);

        }

        // For "3", three rows are used, and rows 4 to 6 and their bullets are hidden.
        if (docid.equals("3")) {
            tv_dot1.setVisibility(View.VISIBLE);
            tv_dot2.setVisibility(View.VISIBLE);
            tv_dot3.setVisibility(View.VISIBLE);
            tv_dot4.setVisibility(View.GONE);
            tv_dot5.setVisibility(View.GONE);
            tv_dot6.setVisibility(View.GONE);
            tv_1.setText(R.string.multiplesleepdontdoone);
            tv_2.setText(R.string.multiplesleepdontdotwo);
            tv_3.setText(R.string.multiplesleepdontdothree);
            tv_4.setVisibility(View.GONE);
            tv_5.setVisibility(View.GONE);
            tv_6.setVisibility(View.GONE);

        }
        // For "4", only rows 1 and 2 and their bullets stay visible.
        if (docid.equals("4")) {
            tv_dot1.setVisibility(View.VISIBLE);
            tv_dot2.setVisibility(View.VISIBLE);
            tv_dot3.setVisibility(View.GONE);
            tv_dot4.setVisibility(View.GONE);
            tv_dot5.setVisibility(View.GONE);
            tv_dot6.setVisibility(View.GONE);
            tv_1.setText(R.string.actigraphydontdoone);
            tv_2.setText(R.string.actigraphydontdotwo);
            tv_3.setVisibility(View.GONE);
            tv_4.setVisibility(View.GONE);
            tv_5.setVisibility(View.GONE);
            tv_6.setVisibility(View.GONE);

        }

        // When docid matches none of the four values, the layout is returned with its defaults.
        return rootView;
    }
}
