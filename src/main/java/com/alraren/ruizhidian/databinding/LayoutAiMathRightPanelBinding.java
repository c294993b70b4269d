/*
 * Binds the right-panel layout, which is inflated straight into a parent supplied by the caller
 * rather than under a root of its own. After inflation the parent itself serves as the binding's
 * root. bind then finds the countdown view, the chat list and the speech button inside it, in that
 * order. Because bind searches whatever view it is given, it can also be called on an existing
 * parent, as long as the three IDs are present in it.
 */
package com.alraren.ruizhidian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.math.widget.AiMathCountdownView;
import com.alraren.ruizhidian.math.widget.AiMathSpeechButtonView;

import java.util.Objects;

/**
 * AI 数学右侧面板（倒计时、对话列表、语音按钮），直接填充到父布局中
 */
public final class LayoutAiMathRightPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AiMathCountdownView countdownView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final AiMathSpeechButtonView speechButton;

  private LayoutAiMathRightPanelBinding(@NonNull View rootView,
      @NonNull AiMathCountdownView countdownView, @NonNull RecyclerView rvChatList,
      @NonNull AiMathSpeechButtonView speechButtonView) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.chatList = rvChatList;
    this.speechButton = speechButtonView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is added to it directly; there is no form that returns a
   * detached view.
   */
  @NonNull
  public static LayoutAiMathRightPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so bind runs on parent and
    // getRoot returns the parent, not a new view.
    inflater.inflate(R.layout.layout_ai_math_right_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAiMathRightPanelBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.countdown_view;
      AiMathCountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.speech_button_view;
      AiMathSpeechButtonView speechButton = ViewBindings.findChildViewById(rootView, id);
      if (speechButton == null) {
        break missingId;
      }

      // No cast is made here, so a root of any View type is accepted.
      return new LayoutAiMathRightPanelBinding(rootView, countdownView, chatList, speechButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
