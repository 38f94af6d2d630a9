/*
 * Fills a layout of nine text rows, matching bullet views and an image according to the "docid"
 * preference. For each of "1" to "4" it sets row strings, chooses which rows and bullets are
 * VISIBLE or GONE, and either sets the image drawable or hides the image. The rows used are not
 * always consecutive. "2" and "4" fill rows 1, 2 and 6, and "3" skips row 2 and relabels two
 * bullets with numbers. Any other docid returns the layout unchanged.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.nithra.Font.Fontutils;
import com.mm.nithra.R;
import com.mm.nithra.URL.SharedPreference;

public class Dos extends Fragment {
    /**
     * Holds the simple name of HowitWorks.
     */
    public static final String TAG = HowitWorks.class.getSimpleName();

    Fontutils fontutils;
    View rootView;
    TextView tv_1, tv_dot1, tv_dot2, tv_dot9, tv_9, tv_7, tv_8, tv_dot3, tv_dot4, tv_dot5, tv_dot6, tv_dot7, tv_dot8;
    TextView tv_2, tv_3, tv_4, tv_5, tv_6;
    String docid = "";
    ImageView img;


    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dos, container, false);

        fontutils = new Fontutils(getActivity());
        // Looked up when the view is built, so the branch taken follows the latest stored docid.
        docid = SharedPreference.getDefaults(getActivity(), "docid");

        img = rootView.findViewById(R.id.img);
        tv_1 = rootView.findViewById(R.id.tv_1);
        tv_2 = rootView.findViewById(R.id.tv_2);
        tv_3 = rootView.findViewById(R.id.tv_3);
        tv_4 = rootView.findViewById(R.id.tv_4);
        tv_5 = rootView.findViewById(R.id.tv_5);
        tv_6 = rootView.findViewById(R.id.tv_6);
        tv_9 = rootView.findViewById(R.id.tv_9);
        tv_dot1 = rootView.findViewById(R.id.tv_dot1);
        tv_dot2 = rootView.findViewById(R.id.tv_dot2);
        tv_dot3 = rootView.findViewById(R.id.tv_dot3);
        tv_dot4 = rootView.findViewById(R.id.tv_dot4);
        tv_dot5 = rootView.findViewById(R.id.tv_dot5);
        tv_dot6 = rootView.findViewById(R.id.tv_dot6);
        tv_dot9 = rootView.findViewById(R.id.tv_dot9);
        tv_7 = rootView.findViewById(R.id.tv_7);
        tv_8 = rootView.findViewById(R.id.tv_8);
        tv_dot7 = rootView.findViewById(R.id.tv_dot7);
        tv_dot8 = rootView.findViewById(R.id.tv_dot8);

        // Only the nine text rows get the custom font; bullets and the image are left as inflated.
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_1));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_2));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_3));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_4));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_5));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_6));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_7));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_8));
        fontutils.changeFontOfTextView(rootView.findViewById(R.id.tv_9));
        // For "1", rows 1 to 6 with their bullets are shown, rows 7 to 9 and their bullets are
        // hidden, and the image is set.
        if (docid.equals("1")) {
            tv_1.setText(R.string.polydoone);
            tv_2.setText(R.string.polydotwo);
            tv_3.setText(R.string.polydothree);
            tv_4.setText(R.string.polydofour);
            tv_5.setText(R.string.polydofive);
            tv_6.setText(R.string.polydosix);
            tv_dot1.setVisibility(View.VISIBLE);
            tv_dot2.setVisibility(View.VISIBLE);
            tv_dot3.setVisibility(View.VISIBLE);
            tv_dot4.setVisibility(View.VISIBLE);
            tv_dot5.setVisibility(View.VISIBLE);
            tv_dot6.setVisibility(View.VISIBLE);
            tv_dot9.setVisibility(View.GONE);
            tv_7.setVisibility(View.GONE);
            tv_8.setVisibility(View.GONE);
            tv_dot7.setVisibility(View.GONE);
            tv_dot8.setVisibility(View.GONE);
            tv_9.setVisibility(View.GONE);
            // getActivity() is non-null here because onCreateView runs while the fragment is
            // attached to its host.
            img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.polyspmnographyimage));
        }

        // For "2", three rows are used: 1, 2 and 6. Rows 3 to 5 and their bullets are hidden, so
        // the third item sits in tv_6 with tv_dot6 kept visible.
        if (docid.equals("2")) {
            tv_1.setText(R.string.fourchanneldoone);
            tv_2.setText(R.string.fourchanneldotwo);
            tv_3.setVisibility(View.GONE);
            tv_4.setVisibility(View.GONE);
            tv_5.setVisibility(View.GONE);
            tv_6.setText(R.string.fourchanneldothree);
            tv_dot1.setVisibility(View.VISIBLE);
            tv_dot2.setVisibility(View.VISIBLE);
            tv_dot3.setVisibility(View.GONE);
            tv_dot4.setVisibility(View.GONE);
            tv_dot5.setVisibility(View.GONE);
            tv_dot6.setVisibility(View.VISIBLE);

            tv_dot9.setVisibility(View.GONE);
            tv_9.setVisibility(View.GONE);
            tv_7.setVisibility(View.GONE);
            tv_8.setVisibility(View.GONE);
            tv_dot7.setVisibility(View.GONE);
            tv_dot8.setVisibility(View.GONE);
            img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.fourchannelimage));
        }

        // For "3", the image is hidden and eight rows are shown: 1 and 3 to 9. Row 2 and its
        // bullet are hidden.
        if (docid.equals("3")) {
            tv_1.setText(R.string.multiplesleepdoone);
            tv_2.setVisibility(View.GONE);
            tv_3.setText(R.string.multiplesleepdotwo);
            tv_4.setText(R.string.multiplesleepdospaceone);
            tv_5.setText(R.string.multiplesleepdospacetwo);

            // Rows 7 to 9 are hidden in every other branch, so they are made VISIBLE explicitly
            // here.
            tv_7.setVisibility(View.VISIBLE);
            tv_8.setVisibility(View.VISIBLE);
            tv_dot7.setVisibility(View.VISIBLE);
            tv_dot8.setVisibility(View.VISIBLE);
            // Made visible explicitly because the other branches may set it GONE or rely on the
            // layout default.
            tv_6.setVisibility(View.VISIBLE);
            tv_6.setText(R.string.multiplesleepdothree);
            tv_dot9.setVisibility(View.VISIBLE);
            tv_9.setVisibility(View.VISIBLE);

            // Only this branch hides the image; the others set a drawable on it instead.
            img.setVisibility(View.GONE);

            tv_7.setText(R.string.multiplesleepdospacefour);
            tv_8.setText(R.string.multiplesleepdospacefive);
            tv_dot1.setVisibility(View.VISIBLE);
            tv_dot2.setVisibility(View.GONE);
            tv_dot3.setVisibility(View.VISIBLE);
            tv_dot4.setVisibility(View.VISIBLE);
            tv_dot5.setVisibility(View.VISIBLE);
            tv_dot6.setVisibility(View.VISIBLE);
            // These two bullets get numeric labels instead of the layout's text, so tv_6 and tv_9
            // read as numbered points "2." and "3." while the rows in between keep their bullets.
            tv_dot6.setText("2.");
            tv_dot9.setText("3.");
            tv_9.setText(R.string.multiplesleepdofour);


        }

        // For "4", the shape matches "2": rows 1, 2 and 6 with their bullets, everything else
        // hidden, and a different drawable on the image.
        if (docid.equals("4")) {
            tv_1.setText(R.string.actigraphydoone);
            tv_2.setText(R.string.actigraphydotwo);
            tv_3.setVisibility(View.GONE);
            tv_4.setVisibility(View.GONE);
            tv_5.setVisibility(View.GONE);
            tv_6.setText(R.string.actigraphydothree);
            tv_dot1.setVisibility(View.VISIBLE);
            tv_dot2.setVisibility(View.VISIBLE);
            tv_dot3.setVisibility(View.GONE);
            tv_dot4.setVisibility(View.GONE);
            tv_dot5.setVisibility(View.GONE);
            tv_dot6.setVisibility(View.VISIBLE);
            tv_7.setVisibility(View.GONE);
            tv_8.setVisibility(View.GONE);
            tv_dot7.setVisibility(View.GONE);
            tv_dot8.setVisibility(View.GONE);
            tv_dot9.setVisibility(View.GONE);
            tv_9.setVisibility(View.GONE);
            img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.actiimage));
        }

        // When docid matches none of the four values, all nine rows, bullets and the image keep
        // their inflated state.
        return rootView;
    }
}
