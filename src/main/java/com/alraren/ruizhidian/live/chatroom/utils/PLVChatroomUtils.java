/*
 * Helpers for a chat input box. One fills a RecyclerView with a fixed grid of emoji that insert
 * into an EditText, one deletes the code point before the cursor, and one shows a grid of emotion
 * images through PLVLCEmotionPersonalListAdapter. They keep no state beyond the static emoji
 * table, and each init call installs a new layout manager and adapter on the given RecyclerView.
 */
package com.alraren.ruizhidian.live.chatroom.utils;

import android.text.Editable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.live.chatroom.adapter.PLVLCEmotionPersonalListAdapter;
import com.plv.livescenes.model.PLVEmotionImageVO;

import java.util.List;

/**
 * 聊天室表情：表情面板、个人表情列表和输入框的删除键。
 */
public class PLVChatroomUtils {

    /**
     * Thirty emoji in display order; at seven a row they fill four rows and put two in a fifth.
     */
    private static final String[] EMOJIS = {
            "😀", "😁", "😂", "🤣", "😊", "😍", "😘", "😜", "🤔", "😎",
            "😭", "😡", "😱", "😴", "😷", "👍", "👏", "🙏", "💪", "🎉",
            "🌹", "❤", "💯", "👌", "✌", "🤝", "👋", "🙂", "😉", "😅"};

    private static final int EMOJI_SPAN = 7;

    private PLVChatroomUtils() {
    }

    /**
     * Fills rv with the emoji keyboard; a tapped emoji goes into input at the cursor.
     */
    public static void initEmojiList(RecyclerView rv, EditText input) {
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), EMOJI_SPAN));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView emoji = new TextView(parent.getContext());
                emoji.setGravity(Gravity.CENTER);
                // setTextSize with a single argument uses sp.
                emoji.setTextSize(24);
                // 8dp of top and bottom padding, converted to pixels.
                int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
                emoji.setPadding(0, padding, 0, padding);
                return new RecyclerView.ViewHolder(emoji) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView emoji = (TextView) holder.itemView;
                emoji.setText(EMOJIS[position]);
                // Replacing the selection range inserts the emoji at the cursor or overwrites
                // selected text. Math.max clamps a -1 selection (no cursor) to 0, so the emoji
                // goes at the start. The position is read at click time through
                // getBindingAdapterPosition, not from the position captured at bind.
                emoji.setOnClickListener(v -> input.getText().replace(Math.max(input.getSelectionStart(), 0),
                        Math.max(input.getSelectionEnd(), 0), EMOJIS[holder.getBindingAdapterPosition()]));
            }

            @Override
            public int getItemCount() {
                return EMOJIS.length;
            }
        });
    }

    /**
     * Deletes the character (an emoji counts as one) before the cursor.
     */
    public static void deleteInput(EditText input) {
        Editable text = input.getText();
        // Only the selection start is used, so with a range selected this deletes the one
        // character before the range, not the range itself.
        int end = input.getSelectionStart();
        // At position 0, or -1 when there is no cursor, there is nothing before it to delete.
        if (end <= 0) {
            return;
        }
        // Steps back one code point, so a surrogate-pair emoji is removed whole. For example, with
        // text "a😀" and the cursor at 3, start becomes 1 and both UTF-16 units go. An emoji made
        // of several code points loses only its last one.
        int start = Character.offsetByCodePoints(text, end, -1);
        text.delete(start, end);
    }

    /**
     * Fills rv with the channel's emotion images, spanCount a row.
     */
    public static void initEmojiPersonalList(RecyclerView rv, int spanCount, List<PLVEmotionImageVO.EmotionImage> emotionImages,
                                             PLVLCEmotionPersonalListAdapter.OnViewActionListener listener) {
        // spanCount must be at least 1, because GridLayoutManager throws otherwise.
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), spanCount));
        rv.setAdapter(new PLVLCEmotionPersonalListAdapter(emotionImages, listener));
    }
}
