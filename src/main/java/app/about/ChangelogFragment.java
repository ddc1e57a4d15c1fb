/*
 * Shows one card per release, newest first, with the version as the header. The body text is put
 * together from numbered string resources that are looked up by name at runtime. The card at
 * position i reads changelog index 18 - i, so "3.1" reads changelog_18_* and "1.0" reads
 * changelog_1_*.
 */
package app.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.core.AppContext;

import de.cytatra.brickgames2.R;

import java.util.ArrayList;

public class ChangelogFragment extends ui.BaseFragment
{

    // collects the string resources changelog_<index>_1 .. changelog_<index>_20 until one is missing
    private CharSequence buildChangelogText(int index)
    {
        // Capacity 20 matches the cap on parts below.
        ArrayList<String> lines = new ArrayList<>(20);
        for (int part = 1; part <= 20; part++)
        {
            // getIdentifier returns 0 when no string has that name. The loop therefore stops at
            // the first gap: if parts 1, 2 and 4 exist, only 1 and 2 are shown.
            int resId = getResources().getIdentifier("changelog_" + index + "_" + part, "string",
                    getContext().getPackageName());
            if (resId == 0)
                break;
            lines.add(getString(resId));
        }

        // A version with no parts passes an empty array to formatLines. TextUtils.concat keeps any
        // spans in the pieces it joins.
        return TextUtils.concat(AppContext.formatLines(lines.toArray(new String[0])));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        View view = inflater.inflate(R.layout.fragment_changelog, container, false);
        LinearLayout changelogList = view.findViewById(R.id.changelogsList);
        // The array length of 18 drives both the card count and the literal 18 in 18 - i below.
        // With i running from 0 to 17, the indices run from 18 down to 1.
        String versions[] = new String[18];
        versions[0] = "3.1";
        versions[1] = "3.0";
        versions[2] = "2.2.4";
        versions[3] = "2.2.3";
        versions[4] = "2.2.2";
        versions[5] = "2.2.1";
        versions[6] = "2.2";
        versions[7] = "2.1.1";
        versions[8] = "2.1";
        versions[9] = "2.0.2";
        versions[10] = "2.0.1";
        versions[11] = "2.0";
        versions[12] = "1.1.3";
        versions[13] = "1.1.2";
        versions[14] = "1.1.1";
        versions[15] = "1.1";
        versions[16] = "1.0.1";
        versions[17] = "1.0";
        for (int i = 0; i < versions.length; i++)
        {
            // Inflating with a null parent leaves the card root's layout_ attributes unapplied, so
            // addView gives the card the LinearLayout's default LayoutParams.
            CardView card = (CardView) LayoutInflater.from(requireContext()).inflate(
                    R.layout.item_changelog, null);
            ((TextView) card.findViewById(R.id.itemChangelogHeader)).setText(versions[i]);
            // changelog indices count up from the oldest version
            ((TextView) card.findViewById(R.id.itemChangelogText)).setText(buildChangelogText(18 - i));
            changelogList.addView(card);
        }

        return view;
    }
}
