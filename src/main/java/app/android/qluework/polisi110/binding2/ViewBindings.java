/*
 * Static view helpers that each take a view plus one value and set its visibility, tint, colour,
 * background, label, date text, image or search highlighting. Most methods keep no state and act
 * straight on the view. Only loadThumbnailAsync uses shared state: it decodes a bitmap on a
 * five-thread pool and posts the result back through a main-looper Handler, because views may only
 * be changed on the main thread. The empty-state helpers use the same "no_data" and "no_inet"
 * codes as the other empty-text setters.
 */
package app.android.qluework.polisi110.binding2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.AppContextHolder;
import app.android.qluework.polisi110.common.AppUtils;
import app.android.qluework.polisi110.common.TimeUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.utils.glide.GlideImageLoader;
import app.android.qluework.polisi110.utils.view.CustomEditText;
import app.android.qluework.polisi110.utils.view.CustomVideoView;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewBindings {

    /**
     * A height of 0 collapses the view while it stays VISIBLE. requestLayout is needed because
     * changing the LayoutParams in place does not trigger a new layout.
     */
    public static void setExpanded(CustomEditText view, boolean enabled) {
        if (enabled) {
            view.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            view.requestLayout();
        } else {
            view.getLayoutParams().height = 0;
            view.requestLayout();
        }
    }

    /**
     * Each call adds another watcher instead of replacing one.
     */
    public static void setReportLengthWatcher(CustomEditText view, Boolean enabled) {
        view.addTextChangedListener(new ReportLengthWatcher(view));
    }

    /**
     * A null filter removes the tint entirely.
     */
    public static void setTintPrimary(ImageView view, boolean enabled) {
        if (enabled) {
            view.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        } else {
            view.setColorFilter(null);
        }
    }

    /**
     * isLight must not be null because it is unboxed.
     */
    public static void setIconTint(ImageView view, Boolean isLight) {
        if (isLight) {
            view.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.whiteEight));
        } else {
            view.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        }
    }

    /**
     * GONE also frees the view's layout space, whereas setVisibleOrHidden below keeps that space
     * with INVISIBLE.
     */
    public static void setVisible(View view, boolean state) {
        view.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrHidden(View view, boolean state) {
        view.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setErrorTextColor(TextView view, Boolean isError) {
        if (isError) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.scarlet));
        } else {
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimaryDark));
        }
    }

    /**
     * A disabled view is drawn at 40% opacity and also stops receiving clicks.
     */
    public static void setEnabledWithAlpha(View view, Boolean isEnabled) {
        if (isEnabled) {
            view.setAlpha(1);
            view.setEnabled(true);
        } else {
            view.setAlpha((float) 0.4);
            view.setEnabled(false);
        }
    }

    /**
     * An id of 0 means no error and clears it. id must not be null, since comparing it with 0
     * unboxes it.
     */
    public static void setErrorResource(TextInputLayout view, Integer id) {
        if (id != 0) {
            view.setError(view.getContext().getText(id));
        } else {
            view.setError(null);
        }
    }

    public static void loadImageWithPlaceholder(ImageView view, String url) {
        Integer imageDefault = R.drawable.ic_placeholder_basic;
        GlideImageLoader.loadWithPlaceholder(view.getContext(), url, view, imageDefault);
    }

    /**
     * The tint is applied at once, not after the image loads. tintColor is a colour value, not a
     * resource id.
     */
    public static void loadImageTinted(ImageView imageView, String url, Integer tintColor) {
        Context context = imageView.getContext();
        GlideImageLoader.load(context, url, imageView);
        // Apply the tint color to the ImageView
        imageView.setColorFilter(tintColor);
    }

    /**
     * Replaces any existing focus listener, so it drops the one set by PasswordToggle and the
     * reverse is also true.
     */
    public static void setFocusBackground(EditText editText, Boolean focusBackground) {
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                editText.setBackground(ContextCompat.getDrawable(AppContextHolder.getContext2(), R.drawable.frame_white_solid_gold_border));
            } else {
                editText.setBackground(ContextCompat.getDrawable(AppContextHolder.getContext2(), R.drawable.frame_white_solid));
            }
        });
    }

    public static void setCornerBackground(View view, Boolean isRed) {
        if (isRed) {
            view.setBackgroundResource(R.drawable.corner_red_glow);
        } else {
            view.setBackgroundResource(R.drawable.corner_white_glow);
        }
    }

    /**
     * date is in seconds and is multiplied by 1000 as a long for Date. The pattern separates hours
     * and minutes with a dot.
     */
    public static void setDateTime(TextView textView, long date) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy - HH.mm", Locale.getDefault());
        String formattedDate = format.format(new Date(date * 1000));
        textView.setText(formattedDate);
    }

    /**
     * AppUtils.roleToTitle maps the lower-cased role to a string resource id. role must not be
     * null.
     */
    public static void setLocalizedText(TextView textView, String role) {
        Context context = textView.getContext();
        String userRole = role.toLowerCase();
        Integer roleTitle = AppUtils.roleToTitle(userRole);
        textView.setText(context.getString(roleTitle));
    }

    /**
     * An image view has no text of its own, so the group name becomes its content description.
     */
    public static void setLocalizedText(CircleImageView view, String groupName) {
        view.setContentDescription(groupName);
    }

    /**
     * A null role, or one outside the four known roles, leaves both text and colour untouched, so
     * a recycled view keeps its previous label.
     */
    public static void setRoleLabel(TextView textView, String role) {
        if (role != null) {
            Context context = textView.getContext();
            switch (role.toLowerCase()) {
                case "reporter":
                    textView.setText(context.getString(R.string.reporter));
                    textView.setTextColor(ContextCompat.getColor(context, R.color.dodgerBlue));
                    break;
                case "admin":
                    textView.setText(context.getString(R.string.administrator));
                    textView.setTextColor(ContextCompat.getColor(context, R.color.midGreen));
                    break;
                case "manager":
                    textView.setText(context.getString(R.string.manager));
                    textView.setTextColor(ContextCompat.getColor(context, R.color.qiscus_red));
                    break;
                case "executor":
                    textView.setText(context.getString(R.string.officer));
                    textView.setTextColor(ContextCompat.getColor(context, R.color.orange));
                    break;
                default:
                    break;
            }
        }
    }

    public static void loadImage(ImageView view, String imageUrl) {
        GlideImageLoader.loadIntoView(view, imageUrl, R.drawable.ic_placeholder_basic);
    }

    /**
     * 200 and 155 are the requested bitmap size, and the corner radius is passed as a dimension
     * resource id. A null bitmap leaves the current image in place.
     */
    public static void loadThumbnailAsync(ImageView imageView, String imageUrl) {
        executor.execute(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            Bitmap thumbnail = GlideImageLoader.loadBitmap(
                    imageView.getContext(),
                    imageUrl,
                    200,
                    155,
                    R.dimen.image_corner_radius
            );

            // Main thread for UI update
            mainHandler.post(() -> {
                if (thumbnail != null) imageView.setImageBitmap(thumbnail);
            });
        });
    }


    /**
     * The title comes from the lower-cased status, while the text after the dash keeps the
     * original case unless it equals externalType. For example, "Internal" shows the title for
     * "internal", then " - Internal".
     */
    public static void setStatusWithLabel(TextView textView, String status) {
        if (status != null) {
            Context context = textView.getContext();
            int titleRes = AppUtils.roleToTitle(status.toLowerCase());
            String statusLevel = status.toLowerCase().equals(AppConstants.externalType)
                    ? "Layanan Polisi 110"
                    : status;

            String combinedText = String.format("%s - %s", context.getString(titleRes), statusLevel);

            textView.setText(combinedText);
        }
    }

    /**
     * An empty field shows the hint in grey. Otherwise the info text is shown in scarlet.
     */
    public static void setValidationHint(TextView view, Boolean isEmpty) {
        if (isEmpty) {
            view.setText(view.getContext().getString(R.string.validation_field));
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.greyishTwo));
        } else {
            view.setText(view.getContext().getString(R.string.validation_field_info));
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.scarlet));
        }
    }

    /**
     * Only the first file is shown. A video shows its thumbnail URL and anything else shows its
     * own URL. An empty file list leaves the view unchanged, and issue's label must not be null.
     */
    public static void bindIssueMedia(CustomVideoView customVideoView, Issue issue, Boolean isVideo) {
        if (issue.getFiles().size() > 0) {
            boolean isMediaVideo = issue.getFiles().get(0).getType().equalsIgnoreCase("video");
            String mediaUrl = isMediaVideo
                    ? issue.getFiles().get(0).getThumbnailUrl()
                    : issue.getFiles().get(0).getUrl();
            GlideImageLoader.load(customVideoView.getContext(), mediaUrl, customVideoView.getImageView());
            customVideoView.setVisibilityVideo(isMediaVideo);
            customVideoView.setLabelIcon(issue);
            customVideoView.bindTitle(isVideo, issue.getLabel().getName());
        }
    }

    /**
     * Colour 0 is fully transparent, which clears the highlight.
     */
    public static void setHighlightBackground(View view, boolean isHighlight) {
        if (isHighlight) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.dodgerBlue10));
        } else {
            view.setBackgroundColor(0);
        }
    }

    /**
     * The icon codes match the empty-text setters, so one code drives both icon and message.
     */
    public static void setStatusIcon(ImageView view, String label) {
        if (!TextUtils.isEmpty(label)) {
            if (label.equals("no_data")) {
                view.setImageResource(R.drawable.ic_empty_data);
            } else if (label.equals("no_inet")) {
                view.setImageResource(R.drawable.ic_empty_no_inet);
            } else {
                view.setImageResource(R.drawable.ic_empty_not_found);
            }
        }
    }

    /**
     * Any other non-empty code is used as the search term in task_not_found.
     */
    public static void setTaskEmptyText(TextView textView, String typeData) {
        Context context = textView.getContext();
        if (!TextUtils.isEmpty(typeData)) {
            if (typeData.equals("no_data")) {
                textView.setText(context.getString(R.string.no_task));
            } else if (typeData.equals("no_inet")) {
                textView.setText(context.getString(R.string.no_inet));
            } else {
                textView.setText(context.getString(R.string.task_not_found, typeData));
            }
        }
    }

    /**
     * Only the two known codes change the text. Any other value leaves it as it was.
     */
    public static void setNotifEmptyText(TextView textView, String typeData) {
        Context context = textView.getContext();
        if (!TextUtils.isEmpty(typeData)) {
            if (typeData.equals("no_data")) {
                textView.setText(context.getString(R.string.no_notif));
            } else if (typeData.equals("no_inet")) {
                textView.setText(context.getString(R.string.no_inet));
            }
        }
    }

    /**
     * The date is always formatted for Indonesian, whatever the device language, with "Production"
     * as the fixed first argument.
     */
    public static void setReleaseDate(TextView textView, Date date) {
        Context context = textView.getContext();
        textView.setText(context.getString(R.string.pro_release, "Production", TimeUtils.formatDateTime(date, new Locale("id", "ID"))));
    }

    public static void setSeekListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        seekBar.setOnSeekBarChangeListener(listener);
    }

    public static void setHighlightedText(TextView textView, String searchText, String fullText) {
        highlightText(textView, searchText, fullText, R.color.colorPrimaryDark);
    }

    /**
     * Selected shows an orange border of width 8. Deselected sets width 0 and a transparent
     * colour.
     */
    public static void setBorderHighlight(CircleImageView view, boolean isSelected) {
        if (isSelected) {
            view.setBorderWidth(8);
            view.setBorderColor(ContextCompat.getColor(view.getContext(), R.color.orange));
        } else {
            view.setBorderWidth(0);
            view.setBorderColor(ContextCompat.getColor(view.getContext(), android.R.color.transparent));
        }
    }

    /**
     * A highlighted view gets no fill, and any other view gets charcoal.
     */
    public static void setBackgroundByState(View view, boolean isHighlighted) {
        int colorResId;
        if (isHighlighted) {
            colorResId = android.R.color.transparent;
        } else {
            colorResId = R.color.charcoal;
        }
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorResId));
    }

    /**
     * The search is literal and case-insensitive: the quoted pattern and the text are both
     * lower-cased, and matches do not overlap. For example, "ab" in "Abcab" colours 0 to 2 and 3
     * to 5.
     */
    private static void highlightText(TextView textView, String searchText, String fullText, int colorResId) {
        if (!TextUtils.isEmpty(searchText)) {
            // Create a SpannableStringBuilder from the full text
            SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);

            // Match the lower-cased search text against the lower-cased full text
            Pattern pattern = Pattern.compile(Pattern.quote(searchText.toLowerCase()));
            Matcher matcher = pattern.matcher(fullText.toLowerCase());

            // Highlight all found matches
            while (matcher.find()) {
                ForegroundColorSpan highlightColor =
                        new ForegroundColorSpan(ContextCompat.getColor(
                                textView.getContext(), colorResId));
                spannable.setSpan(highlightColor, matcher.start(), matcher.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // Apply highlighted text to the TextView
            textView.setText(spannable);
        } else {
            // If search text is empty, show full text without highlighting
            textView.setText(fullText);
        }
    }

    /* ------------------------------------------------------
     * Shared executor and main-thread handler
     * ------------------------------------------------------ */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most five thumbnail loads run at once, and further ones wait in the pool's queue. The
     * pool and the handler live for the whole process and are shared by every call.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(5);

}
