/*
 * Renders a chat comment as a one-line preview row inside a LinearLayout, and sets empty-list and
 * relative-time text for chat screens. bindComment clears the row, then adds up to three children
 * in order: a delivery-status icon for the user's own messages, an optional sender label, and the
 * message TextView, which is added last. One StringBuilder is passed through the helpers as a
 * shared buffer. addStatusIcon may write a failure prefix into it, addSenderName shows it and then
 * empties it, and setMessageText appends the message summary that applyText and highlightSearch
 * finally put on screen.
 */
package app.android.qluework.polisi110.binding2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.TimeUtils;

import androidx.appcompat.content.res.AppCompatResources;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentViewBinder {

    /**
     * Only "no_data" and "no_inet" change the text. A null or empty code, or any other value,
     * leaves the view's current text as it is.
     */
    public static void setChatEmptyText(TextView textView, String typeData) {
        Context context = textView.getContext();
        if (!TextUtils.isEmpty(typeData)) {
            if (typeData.equals("no_data")) {
                textView.setText(context.getString(R.string.no_chat));
            } else if (typeData.equals("no_inet")) {
                textView.setText(context.getString(R.string.no_inet));
            }
        }
    }

    /**
     * Unlike the chat variant, any other non-empty code is treated as a search term and formatted
     * into contact_not_found, so "abc" shows the not-found message for abc.
     */
    public static void setContactEmptyText(TextView textView, String typeData) {
        Context context = textView.getContext();
        if (!TextUtils.isEmpty(typeData)) {
            if (typeData.equals("no_data")) {
                textView.setText(context.getString(R.string.no_contact));
            } else if (typeData.equals("no_inet")) {
                textView.setText(context.getString(R.string.no_inet));
            } else {
                textView.setText(context.getString(R.string.contact_not_found, typeData));
            }
        }
    }

    /**
     * addSenderName runs after addStatusIcon and clears the shared buffer. So a failed message's
     * failure prefix lands in the sender label when showSender is true, and in the message text
     * when it is false. showSender must not be null because it is unboxed. A JSONException from
     * the extra payload is only logged, and the row still shows whatever text was collected before
     * it.
     */
    public static void bindComment(LinearLayout viewGroup,
                                   QiscusComment comment,
                                   Boolean showSender,
                                   List<QiscusRoomMember> members,
                                   String keyword) {
        // Clearing first lets a recycled row be bound again without its old icon and labels piling
        // up.
        if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }

        Context context = viewGroup.getContext();
        StringBuilder targetText = new StringBuilder();
        SpannableStringBuilder builder = null;
        int color = -1;

        TextView textView = new TextView(context);
        // White is the default message colour. addStatusIcon turns it red for a failed send.
        textView.setTextColor(Color.WHITE);

        addStatusIcon(context, viewGroup, textView, comment, targetText);
        addSenderName(context, viewGroup, comment, targetText, showSender);

        try {
            setMessageText(context, textView, comment, members, targetText, color, builder);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        applyText(textView, targetText, builder);
        highlightSearch(textView, keyword, targetText);
        viewGroup.addView(textView);
    }

    private static void addStatusIcon(Context context,
                                      LinearLayout viewGroup,
                                      TextView textView,
                                      QiscusComment comment,
                                      StringBuilder targetText) {
        // Only the user's own comments get a status icon. States -1, 0, 3 and 4 each pick a
        // drawable, and -1 also prefixes the failure text. Any other state leaves iconStatus at -1
        // and adds nothing.
        if (comment.isMyComment()) {
            int deliveryStatus = comment.getState();
            int iconStatus = -1;

            switch (deliveryStatus) {
                case -1:
                    targetText.append(context.getString(R.string.failed_to_send));
                    textView.setTextColor(ContextCompat.getColor(context, R.color.qiscus_red));
                    iconStatus = R.drawable.ic_danger_sign_red;
                    break;
                case 0:
                    iconStatus = R.drawable.ic_message_pending;
                    break;
                case 3:
                    iconStatus = R.drawable.ic_double_tick_grey;
                    break;
                case 4:
                    iconStatus = R.drawable.ic_double_tick_orange;
                    break;
            }

            if (iconStatus != -1) {
                ImageView imageView = new ImageView(context);
                // The icon is content-wide, full-height and vertically centred, with a 4 dp gap
                // before the next child. On a 480 dpi screen that gap is 12 px.
                LinearLayout.LayoutParams imageParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                imageParams.gravity = Gravity.CENTER_VERTICAL;
                imageParams.setMargins(0, 0, (int) dpToPx(4, context), 0);
                imageView.setLayoutParams(imageParams);
                imageView.setImageDrawable(AppCompatResources.getDrawable(context, iconStatus));
                viewGroup.addView(imageView);
            }
        }
    }

    /**
     * Converts milliseconds to whole seconds for TimeUtils. Integer division drops the remainder,
     * so 90,500 ms becomes 90.
     */
    public static void setRelativeTime(TextView textView, long timeInMillis) {
        long time = timeInMillis / 1000L;
        String relativeTime = TimeUtils.formatRelativeTime(textView.getContext(), time);
        textView.setText(relativeTime);
    }

    private static void addSenderName(Context context,
                                      LinearLayout viewGroup,
                                      QiscusComment comment,
                                      StringBuilder targetText,
                                      Boolean showSender) {
        // The label is its own TextView, so it stays white even when the message text turns red.
        if (showSender) {
            TextView textView = new TextView(context);
            textView.setTextColor(Color.WHITE);

            if (comment.isMyComment()) {
                targetText.append(context.getString(R.string.you_chat));
                targetText.append(": ");
            } else {
                // Only the first space-separated word of the sender name is shown, so a sender of
                // "Field Officer" shows "Field: ".
                targetText.append(comment.getSender().split(" ")[0]);
                targetText.append(": ");
            }
            // The buffer is copied into the label and then emptied, so the message text that
            // follows starts from nothing.
            textView.setText(targetText);
            viewGroup.addView(textView);
            targetText.setLength(0);
        }
    }

    /**
     * The branches are tried in order and only the first that applies writes to the buffer. Media
     * types get a fixed label and icon, mentions are rewritten, an empty message falls back to the
     * JSON payload, and anything else is shown as is. Only the payload and plain branches limit
     * the view to one ellipsized line.
     */
    private static void setMessageText(Context context,
                                       TextView textView,
                                       QiscusComment comment,
                                       List<QiscusRoomMember> members,
                                       StringBuilder targetText,
                                       int color,
                                       SpannableStringBuilder builder) throws JSONException {
        String text = comment.getMessage();

        if (comment.isImage()) {
            targetText.append(context.getString(R.string.foto));
            setLeftDrawable(context, textView, R.drawable.ic_photo_camera_white);
        } else if (comment.isVideo()) {
            targetText.append(context.getString(R.string.video));
            setLeftDrawable(context, textView, R.drawable.ic_videocam_white);
        } else if (comment.isAttachment()) {
            targetText.append(context.getString(R.string.file_n_document));
            setLeftDrawable(context, textView, R.drawable.ic_file_white);
        } else if (Pattern.compile("\\@\\[(.*?)\\]").matcher(text).find()) {
            // Splitting on single spaces and re-adding one space after each word keeps the inner
            // spacing but leaves one trailing space.
            String[] words = text.split(" ");
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            QiscusCore.getQiscusAccount();

            for (int i = 0; i < words.length; i++) {
                String word = words[i];

                // A word counts as a mention only when it is the whole token, so "@[x]," with
                // trailing punctuation is kept raw.
                if (word.matches("\\@\\[(.*?)\\]")) {
                    QiscusRoomMember senderMember = null;
                    String senderEmail = word.substring(2, word.length() - 1);
                    for (QiscusRoomMember member : members) {
                        if (member.getEmail().equals(senderEmail)) {
                            senderMember = member;
                            break;
                        }
                    }

                    // A known member is shown as "@" plus their username. An unknown email keeps
                    // the raw token.
                    if (senderMember != null) {
                        contentBuilder.length();
                        String value = "@" + senderMember.getUsername();
                        contentBuilder.append(value);
                    } else {
                        contentBuilder.append(word);
                    }
                } else {
                    contentBuilder.append(word);
                }
                contentBuilder.append(" ");
            }
            targetText.append(contentBuilder);
        } else if (text.isEmpty() && !comment.getExtraPayload().isEmpty()) {
            JSONObject payload = new JSONObject(comment.getExtraPayload());
            if (payload.has("content")) {
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                JSONObject content = payload.getJSONObject("content");
                targetText.append(content.getString("body"));
            }
        } else {
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            targetText.append(text);
        }
    }

    /**
     * Bounds are set by hand to an 18 dp square because setCompoundDrawables, unlike its
     * WithIntrinsicBounds variant, draws with the drawable's current bounds. A null drawable still
     * clears the left slot.
     */
    private static void setLeftDrawable(Context context, TextView textView, int drawableRes) {
        if (drawableRes != -1) {
            Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
            Rect rect = new Rect();
            rect.set(0, 0, (int) dpToPx(18, context), (int) dpToPx(18, context));
            if (drawable != null) drawable.setBounds(rect);
            textView.setCompoundDrawablePadding((int) dpToPx(4, context));
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Uses the spanned text when one is given, and otherwise the plain buffer.
     */
    private static void applyText(TextView textView, StringBuilder plainText, SpannableStringBuilder richText) {
        if (richText == null) {
            textView.setText(plainText);
        } else {
            textView.setText(richText);
        }
    }

    /**
     * The search is case-insensitive and literal. Both the keyword and the displayed text are
     * lower-cased and the keyword is quoted, so "." matches only a dot. Match offsets come from
     * the view's text but spans go on plainText; the two line up because applyText has just set
     * that same text. For example, keyword "vid" in "Video" colours 0 to 3 orange.
     */
    private static void highlightSearch(TextView textView, String keyword, StringBuilder plainText) {
        if (!TextUtils.isEmpty(keyword)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(plainText);
            Pattern pattern = Pattern.compile(Pattern.quote(keyword.toLowerCase()));
            Matcher matcher = pattern.matcher(textView.getText().toString().toLowerCase());
            while (matcher.find()) {
                builder.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.orange)),
                        matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(builder);
        } else {
            textView.setText(plainText);
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, so at 480 dpi 18 dp gives 54 px.
     */
    private static float dpToPx(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

}
