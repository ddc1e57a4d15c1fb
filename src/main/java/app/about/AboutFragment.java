/*
 * Builds the about screen by inflating its layout and filling in the version and a build date. It
 * makes the developed and designed labels, and every text cell of the about table, respond to link
 * taps in the accent color. A tap on the website view opens the domain string resource through an
 * ACTION_VIEW intent.
 */
package app.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.core.AppContext;

import de.cytatra.brickgames2.R;

import java.text.DateFormat;

public class AboutFragment extends ui.BaseFragment
{

    /**
     * Takes a View so that it fits View.OnClickListener and can be registered below as a method
     * reference.
     */
    private void openWebsite(View view)
    {
        // The domain string is parsed as it stands, so it has to hold a full URI with a scheme for
        // a viewer app to match it.
        Uri uri = Uri.parse(getString(R.string.domain));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TableLayout table = view.findViewById(R.id.aboutTable);
        TextView buildDateView = view.findViewById(R.id.aboutBuildDate);
        TextView versionView = view.findViewById(R.id.aboutVersion);
        TextView developedView = view.findViewById(R.id.aboutDevelopedLabel);
        TextView designedView = view.findViewById(R.id.aboutDesignedLabel);
        // The build date is a fixed epoch-millisecond timestamp, formatted with the default date
        // style and the device's default locale, so its text changes with the user's language.
        String buildDate = DateFormat.getDateInstance().format(1735591815095L);
        versionView.setText(AppContext.format("3.1"));
        buildDateView.setText(AppContext.format(buildDate));
        // LinkMovementMethod makes the spans in the label tappable; without it, links show but do
        // nothing when touched.
        developedView.setMovementMethod(LinkMovementMethod.getInstance());
        developedView.setLinkTextColor(getResources().getColor(R.color.colorAccent));
        designedView.setMovementMethod(LinkMovementMethod.getInstance());
        designedView.setLinkTextColor(getResources().getColor(R.color.colorAccent));
        // Every child of the table must be a TableRow and every row child a TextView, since any
        // other view type makes these casts throw ClassCastException.
        for (int i = 0; i < table.getChildCount(); i++)
        {
            TableRow row = (TableRow) table.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++)
            {
                TextView cell = (TextView) row.getChildAt(j);
                cell.setMovementMethod(LinkMovementMethod.getInstance());
                cell.setLinkTextColor(getResources().getColor(R.color.colorAccent));
            }

        }

        // The listener is set on the whole website view, so a tap anywhere on it opens the site.
        view.findViewById(R.id.aboutWebsite).setOnClickListener(this::openWebsite);
        return view;
    }
}
