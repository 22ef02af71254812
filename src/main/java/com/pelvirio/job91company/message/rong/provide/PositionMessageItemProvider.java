/*
 * Shows a position message in a chat as a centred item whose only filled field is the position
 * name, and opens the position detail screen when the item is tapped. newView inflates the layout,
 * finds the name view, keeps it in a holder stored as the view's tag, and records the context.
 * bindView reads that holder back, and onItemClick uses the recorded context, so both depend on
 * newView having run first.
 */
package com.pelvirio.job91company.message.rong.provide;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.message.rong.message.PositionMessage;
import com.pelvirio.job91company.position.activity.PositionDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Description: 岗位消息展示
 */
@ProviderTag(messageContent = PositionMessage.class, showPortrait = false, centerInHorizontal = true, showProgress = true)
public class PositionMessageItemProvider extends IContainerItemProvider.MessageProvider<PositionMessage> {
    Context mContext;

    class ViewHolder {
        TextView name;
    }

    @Override
    public void bindView(View v, int position, PositionMessage data, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.name.setText(data.getName());

    }

    @Override
    public Spannable getContentSummary(PositionMessage data) {
        // Returns null, so this provider supplies no summary text for the conversation list.
        return null;
    }

    @Override
    public void onItemClick(View view, int i, PositionMessage positionMessage, UIMessage uiMessage) {
        // The detail screen receives the position id under the extra key "id".
        Intent intent = new Intent(mContext, PositionDetailActivity.class);
        intent.putExtra("id", positionMessage.getId());
        mContext.startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.position_message_layout, null);
        ViewHolder holder = new ViewHolder();
        holder.name = view.findViewById(R.id.tv_position_name);
        view.setTag(holder);
        return view;
    }
}
