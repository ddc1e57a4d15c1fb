/*
 * Shows the selected block texture, read from AppContext.preferences.getTextures(). The summary is
 * the texture label followed by a one-based number. onBindViewHolder loads the matching preview
 * image into the row's texture_preview view.
 */
package de.cytatra.brickgames2.ui.settings.preferences.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceViewHolder;

import app.core.AppContext;

import de.cytatra.brickgames2.R;

import java.util.Locale;

public class PreferenceTextures extends CustomDialogPreference {
    public PreferenceTextures(Context context) {
        super(context);
    }

    public PreferenceTextures(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreferenceTextures(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDialogLayoutRes() {
        return R.layout.dialog_textures;
    }

    @Override
    public void updateSummary(boolean alreadyShowing) {
        int selectedTextureType = AppContext.preferences.getTextures();
        // The stored value is zero-based, so it is shifted by one. A stored 2 shows the label
        // followed by "3".
        setSummary(String.format(Locale.getDefault(), "%s %s", getContext().getString(R.string.texture), selectedTextureType + 1));
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        int drawableId;
        // The row layout must contain an ImageView with this id, otherwise the cast or the later
        // call fails.
        ImageView panel = (ImageView) holder.findViewById(R.id.texture_preview);
        int selectedTextureType = AppContext.preferences.getTextures();
        // 1 maps to texture_2 and 2 to texture_3. 0 and every other value show texture_1.
        switch (selectedTextureType) {
            case 1:
                drawableId = R.drawable.texture_2;
                break;
            case 2:
                drawableId = R.drawable.texture_3;
                break;
            default:
                drawableId = R.drawable.texture_1;
                break;
        }
        panel.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), drawableId, null));
    }

}
