/*
 * Handles taps and long presses on chat rows for ChatRoomFragment, reading each comment straight
 * from the fragment's adapter by position. A tap on an image or video row opens it through
 * ViewMediaActivity. A long press asks for confirmation and then deletes the comment through the
 * fragment's view model.
 */
package app.android.qluework.polisi110.ui.chat.chatroom.comments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivity;
import app.android.qluework.polisi110.ui.viewmedia.ViewMediaActivity;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CommentClickHandler implements CommentAdapter.ItemClickListener {
    final ChatRoomFragment fragment;

    CommentClickHandler(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Taps on other comment types are ignored. The url and file_name keys are read from the
        // comment's extra-payload JSON; if either is missing or the payload is not JSON, the
        // exception is printed and nothing opens.
        if (fragment.adapter.getDiffer().get(position).getType().equals(QiscusComment.Type.IMAGE) || fragment.adapter.getDiffer().get(position).getType().equals(QiscusComment.Type.VIDEO)) {
            try {
                QiscusComment qc = fragment.adapter.getDiffer().get(position);
                JSONObject cReceivePayload = new JSONObject(qc.getExtraPayload());
                String url = cReceivePayload.getString("url");
                String fileName = cReceivePayload.getString("file_name");

                // startDownload takes a list, so the comment is wrapped as a single Files entry
                // holding its id as text, its room id, and a type of image or video.
                Files files = new Files();
                files.setId(String.valueOf(qc.getId()));
                files.setRoomId(qc.getRoomId());
                files.setName(fileName);
                files.setUrl(url);
                if (fragment.adapter.getDiffer().get(position).getType().equals(QiscusComment.Type.IMAGE)) {
                    files.setType("image");
                } else {
                    files.setType("video");
                }


                List<Files> filesList = new ArrayList();
                filesList.add(files);

                ViewMediaActivity.startDownload(fragment.getActivity(), filesList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {
        // The comment is captured now, so confirming deletes this comment even if positions shift
        // while the dialog is open.
        final QiscusComment comment = (QiscusComment) fragment.adapter.getDiffer().get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setMessage(fragment.getString(R.string.title_delete_chat_comment));
        builder.setCancelable(true);
        builder.setPositiveButton(17039379, (dialog, which) -> {
            fragment.viewModel.deleteComment(comment);
            dialog.cancel();
            ((ChatRoomActivity) fragment.getActivity()).setDataChanged(true);

        });
        builder.setNegativeButton(17039369, (dialog, which) -> dialog.cancel());
        builder.create().show();
    }
}
