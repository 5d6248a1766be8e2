/*
 * Renders a link-preview card from either an IOEmbed model or a TikEmbedResult fetched at runtime.
 * init inflates the layout into this LinearLayout, finds the child views and applies the default
 * grey theme through resetColors. Both setters fill in the texts and load images through the
 * injected loader. When the embed has a color, they also tint the title, border, image overlay,
 * arrow and ripple with it. setImageLoader must be called before either setter, because both use
 * the loader for any non-null embed.
 */
package com.tickaroo.ui.recyclerview.utils.embed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;

public class TikEmbedView extends LinearLayout {
    private TextView title;
    private TextView subtitle;
    private TextView domain;
    private ImageView image;
    private ImageView arrowImage;
    private ImageView imageIcon;
    private View borderLine;
    private View imageOverlay;

    private MaterialRippleLayout ripple;

    /**
     * Set through setImageLoader; null until then.
     */
    private ITikImageLoader imageLoader;

    public TikEmbedView(Context context) {
        super(context);
        init();
    }

    public TikEmbedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikEmbedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TikEmbedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout becomes a child of this view and the returned view
        // is this layout itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.embed_view, this, true);
        title = view.findViewById(R.id.embed_view_title);
        subtitle = view.findViewById(R.id.embed_view_subtitle);
        image = view.findViewById(R.id.embed_view_image);
        imageIcon = view.findViewById(R.id.embed_view_image_icon);
        arrowImage = view.findViewById(R.id.embed_view_arrow);
        domain = view.findViewById(R.id.embed_view_domain);
        ripple = view.findViewById(R.id.embed_ripple);
        borderLine = view.findViewById(R.id.embed_view_border_line);
        imageOverlay = view.findViewById(R.id.embed_view_image_overlay);
        // Runs after all views are found because it tints several of them; it also leaves the
        // ripple disabled.
        resetColors();

        setOrientation(VERTICAL);
        // Adds 2 dp of padding at the top and bottom, converted to pixels for the screen density.
        setPadding(0, TikDimensionConverter.dpToPx(getContext(),2),0, TikDimensionConverter.dpToPx(getContext(),2));
    }

    public void setEmbedIoObject(IOEmbed embed) {
        // A null embed goes to setError.
        if (embed != null) {
            ripple.setEnabled(true);
            title.setText(embed.getTitle());
            subtitle.setText(embed.getDescriptionText());
            domain.setText(embed.getDomainName());
            arrowImage.setVisibility(VISIBLE);
            imageLoader.loadImage(getContext(), embed.getImageUrl(), image);
            // The color is optional; without it the colors from resetColors or a previous bind
            // stay.
            if (TikStringUtils.isNotEmpty(embed.getColor())) {
                try {
                    // Any parse or cast failure is swallowed, and the steps that ran before it
                    // stay applied.
                    int color = Color.parseColor(embed.getColor());
                    title.setTextColor(color);
                    // The overlay uses the same color with alpha 99 inserted after the #, so
                    // #FF0000 becomes a translucent #99FF0000. An eight-digit color becomes ten
                    // digits and throws, which ends the try at that step.
                    borderLine.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    ((GradientDrawable) imageOverlay.getBackground()).setColor(Color.parseColor(embed.getColor().replace("#", "#99")));
                    ((GradientDrawable) arrowImage.getBackground()).setColor(color);
                    ripple.setRippleColor(color);
                } catch (Exception ignored){}
            }
            if (TikStringUtils.isNotEmpty(embed.getIcon())) {
                imageLoader.loadImage(getContext(), embed.getIcon(), imageIcon);
            }

        } else {
            setError();
        }
    }

    /**
     * Runs the same steps as setEmbedIoObject; the two bodies differ only in which getters they
     * read.
     */
    public void setEmbedObject(TikEmbedResult result) {
        if (result != null) {
            ripple.setEnabled(true);
            title.setText(result.getTitle());
            subtitle.setText(result.getDescription());
            domain.setText(result.getDomain());
            arrowImage.setVisibility(VISIBLE);
            imageLoader.loadImage(getContext(), result.getImage(), image);
            if (TikStringUtils.isNotEmpty(result.getColor())) {
                try {
                    int color = Color.parseColor(result.getColor());
                    title.setTextColor(color);
                    borderLine.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    ((GradientDrawable) imageOverlay.getBackground()).setColor(Color.parseColor(result.getColor().replace("#", "#99")));
                    ((GradientDrawable) arrowImage.getBackground()).setColor(color);
                    ripple.setRippleColor(color);
                } catch (Exception ignored){}
            }
            if (TikStringUtils.isNotEmpty(result.getIcon())) {
                imageLoader.loadImage(getContext(), result.getIcon(), imageIcon);
            }

        } else {
            setError();
        }
    }

    /**
     * Has an empty body, so a null embed leaves the card as it was.
     */
    public void setError() {
    }

    public void setImageLoader(ITikImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public MaterialRippleLayout getRipple() {
        return ripple;
    }

    /**
     * Clicks go to the ripple wrapper rather than this layout, and setting any listener enables
     * the ripple even before content is bound.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        ripple.setEnabled(true);
        ripple.setOnClickListener(l);
    }

    /**
     * Restores the content text color on the title and the grey tint on the border, overlay, arrow
     * and ripple, and disables the ripple. The setters only recolor when the new embed has a
     * color, so calling this before a rebind keeps an earlier embed's color from carrying over.
     */
    public void resetColors() {
        ripple.setEnabled(false);
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor_content));
        borderLine.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.grey), PorterDuff.Mode.SRC_ATOP);
        ((GradientDrawable) imageOverlay.getBackground()).setColor(ContextCompat.getColor(getContext(), R.color.grey));
        ((GradientDrawable) arrowImage.getBackground()).setColor(ContextCompat.getColor(getContext(), R.color.grey));
        ripple.setRippleColor(ContextCompat.getColor(getContext(), R.color.grey));
    }
}
