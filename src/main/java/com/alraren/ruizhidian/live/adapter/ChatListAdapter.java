/*
 * Binds live chat messages into a RecyclerView list, where each entry wraps either a PLVSpeakEvent
 * from another user or a PolyvLocalMessage sent by this client. getItemType reads the entry's own
 * item type. Types 1 to 8 all use the item_chat_list layout and go through bindChatItem, while any
 * other type gets layout id 0 and is left unbound. Entries live in the inherited data list, which
 * starts empty.
 */
package com.alraren.ruizhidian.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseRecyclerAdapter;
import com.alraren.ruizhidian.asurface.adapter.comm.BaseViewHolder;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.easefun.polyv.livecommon.ui.widget.itemview.PLVBaseViewData;
import com.easefun.polyv.livescenes.chatroom.PolyvLocalMessage;
import com.easefun.polyv.livescenes.socket.PolyvSocketWrapper;
import com.plv.socket.event.chat.PLVSpeakEvent;
import com.plv.socket.net.model.PLVSocketLoginVO;
import com.plv.socket.user.PLVSocketUserBean;

import java.util.ArrayList;

public class ChatListAdapter extends BaseRecyclerAdapter<PLVBaseViewData<?>> {

    private final Context context;

    public ChatListAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Types 1 through 8 share one layout; any other view type yields 0.
        final int layoutId ;
        switch (viewType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                layoutId =R.layout.item_chat_list;
                break;
            default:
                layoutId=0;
                break;
        }
        return layoutId;
    }


    @SuppressLint("SetTextI18n")
    private void bindChatItem(BaseViewHolder holder, int position) {


        ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_head);
        TextView tvName=(TextView) holder.getView(R.id.tv_name);
        TextView tvChatContent=(TextView)holder.getView(R.id.tv_chat_content);
        TextView tvTeacherTag=(TextView)holder.getView(R.id.tv_teacher_tag);


        // The wrapped payload decides the branch: remote speech events show the sender's details
        // and local messages show this client's login details. Any other payload leaves every view
        // in the row untouched.
        final Object data = this.data.get(position).getData();
        if (data instanceof PLVSpeakEvent) {
            final PLVSpeakEvent plvSpeakEvent = (PLVSpeakEvent) data;
            //消息内容
            final Object[] objects = plvSpeakEvent.getObjects();
            if (objects != null) {
                // Only the first object is used, and only when it is text; otherwise the content
                // view keeps whatever text it held before.
                Object message = objects[0];
                if (message instanceof CharSequence) {
                    tvChatContent.setText(((CharSequence) message));
                }
            }
            //获取用户
            PLVSocketUserBean user = plvSpeakEvent.getUser();
            // With no user the bind stops here, so the name, teacher tag and avatar are not
            // updated for this row.
            if (EmptyUtils.isEmpty(user)) {
                return;
            }
            //设置讲师标签
            if (TextUtils.equals(user.getUserType(), "teacher") ||
                    TextUtils.equals(user.getUserType(), "manager")) {

                if(!TextUtils.isEmpty(user.getActor())){
                    tvTeacherTag.setVisibility(View.VISIBLE);
                    tvTeacherTag.setText(user.getActor());
                }else {
                    tvTeacherTag.setVisibility(View.GONE);
                }

            } else {
                tvTeacherTag.setVisibility(View.GONE);
            }

            tvName.setText(user.getNick());
            // Exceptions from the image load are swallowed so that they do not escape the bind of
            // this row.
            try {
                GlideUtil.loadCircleImage(user.getPic(),ivAvatar, R.mipmap.user_default_avatar_mine,new GlideUtil.GlideCircleTransform());
            }catch (Exception ignored){
            }
        } else if (data instanceof PolyvLocalMessage) {
            // Local messages never show the tag. It is hidden before the empty check, so a
            // recycled row drops any earlier tag even if the bind stops early.
            tvTeacherTag.setVisibility(View.GONE);

            PolyvLocalMessage event = (PolyvLocalMessage) data;
            if (EmptyUtils.isEmpty(event)) {
                return;
            }

            //消息内容
            final Object[] objects = event.getObjects();
            if (objects != null) {
                Object message = objects[0];
                if (message instanceof CharSequence) {
                    tvChatContent.setText((CharSequence) message);
                }
            }

            // The sender is this client, so the name and avatar come from the socket's current
            // login, with the name prefixed by "(我)"; for example, nickname Lee shows "(我)Lee". If
            // no login is held, the name and avatar are left as they were.
            final PLVSocketLoginVO plvSocketLoginVO = PolyvSocketWrapper.getInstance().getLoginVO();
            if(EmptyUtils.isNotEmpty(plvSocketLoginVO)){
                tvName.setText("(我)"+ plvSocketLoginVO.getNickName());
                try {
                    GlideUtil.loadCircleImage(plvSocketLoginVO.getAvatarUrl(),ivAvatar,R.mipmap.user_default_avatar_mine,new GlideUtil.GlideCircleTransform());
                }catch (Exception ignored){
                }
            }




        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position,int itemType) {

        // Mirrors getItemLayoutId: only types 1 to 8 are bound, and other types are skipped.
        switch (itemType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                bindChatItem(holder,position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemType(int position) {
        return data.get(position).getItemType();
    }
}
