/*
 * Fills the licenses screen. The library list and the footer are parsed from HTML string
 * resources, while the other views keep their layout text. All seven text views are set to make
 * their links tappable in the accent color.
 */
package app.about;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.cytatra.brickgames2.R;

public class LicensesFragment extends ui.BaseFragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        View view = inflater.inflate(R.layout.fragment_licenses, container, false);
        TextView headerView = view.findViewById(R.id.licensesHeader);
        TextView textHeaderView = view.findViewById(R.id.licensesTextHeader);
        TextView endHeaderView = view.findViewById(R.id.licensesEndHeader);
        TextView librariesView = view.findViewById(R.id.licensesLibraries);
        TextView linkView = view.findViewById(R.id.licensesLink);
        TextView endTextView = view.findViewById(R.id.licensesEndText);
        TextView footerView = view.findViewById(R.id.licensesFooter);
        // Only views in this array get the link setup. A view left out still shows its links, but
        // tapping them does nothing.
        TextView textViews[] = {
                headerView, textHeaderView, endHeaderView, librariesView, linkView, endTextView, footerView
        };
        // Html.fromHtml turns anchor tags into URLSpans, which the LinkMovementMethod set below
        // can open.
        librariesView.setText(Html.fromHtml(getString(R.string.licenses_libraries)));
        footerView.setText(Html.fromHtml(getString(R.string.licenses_footer)));
        int count = textViews.length;
        for (int i = 0; i < count; i++)
        {
            TextView textView = textViews[i];
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setLinkTextColor(getResources().getColor(R.color.colorAccent));
        }

        return view;
    }
}
