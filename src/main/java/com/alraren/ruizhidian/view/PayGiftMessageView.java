/*
 * Compound view that inflates its layout into itself, gives the MaxRecyclerView a vertical
 * LinearLayoutManager and a PayGiftMessageAdapter, and fills it with three fixed gift-course
 * notice lines. All three constructors chain to the last one, so the list is filled whether the
 * view is built in code or from XML. No public method changes the content afterwards.
 */
package com.alraren.ruizhidian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.PayGiftMessageAdapter;
import com.alraren.ruizhidian.comm.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayGiftMessageView extends LinearLayout {
    public PayGiftMessageView(Context context) {
        this(context, null);
    }

    public PayGiftMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayGiftMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // Inflating with this view as root attaches the layout's children to it, which is why the
        // findViewById call below can find the list.
        LayoutInflater.from(context).inflate(R.layout.pay_gift_message_view, this);
        MaxRecyclerView  giftMessageView= findViewById(R.id.message_view);
        giftMessageView.setLayoutManager(new LinearLayoutManager(context));
        BaseRecyclerAdapter<String> adapter = new PayGiftMessageAdapter(context);
        giftMessageView.setAdapter( adapter);
        adapter.replaceItems(getGiftMessage(), true);

    }

    /**
     * A new list is built on each call. The numbers are part of each string, so reordering the
     * entries means editing the prefixes too.
     */
    private List<String> getGiftMessage() {
        List<String> giftMessages = new ArrayList<>();
        giftMessages.add("1.购买课程后，您可以在个人中心-课程赠送随时查看赠课记录");
        giftMessages.add("2.赠送课程被领取后，无法取消，赠送时请一定要确认赠送好友的身份哦");
        giftMessages.add("3.如果赠送的课程包含实物教具，记得提醒好友填写地址");
        return giftMessages;
    }

}
