/*
 * Renders a chat thread: messages of type "sent" use the right-hand bubble layout, and all other
 * messages use the left one. Each row shows text and time, and only the first message of a run
 * from the same side shows the sender's round profile picture. The thread list is owned by the
 * caller and only read; the picture decision compares each message with the one before it, so list
 * order matters.
 */
package com.zalteto.ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalteto.ecommerce.Module.Chat;
import com.zalteto.ecommerce.R;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder>{

    /**
     * View type codes. getItemViewType returns MSG_TYPE_RIGHT for sent messages and MSG_TYPE_LEFT
     * for all others.
     */
    public static final int MSG_TYPE_LEFT=0;
    public static final int MSG_TYPE_RIGHT=1;
    public static final int MSG_DATE=2;


    private Context mContext;
    private List<Chat> mChat;



    public MessageAdapter(Context mContext,List<Chat> mChat){
        this.mChat=mChat;
        this.mContext=mContext;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than MSG_TYPE_RIGHT falls through to the left layout. Both layouts must
        // contain tv_msg, tv_time and img_profile, because one holder class looks up all three.
        if(viewType == MSG_TYPE_RIGHT){
            View view= LayoutInflater.from(mContext).inflate(R.layout.chat_item_right,parent,false);
            return new ViewHolder(view);
        }
        else {
            View view= LayoutInflater.from(mContext).inflate(R.layout.chat_item_left,parent,false);
            return new ViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Chat chat = mChat.get(position);

        holder.tv_msg.setText(chat.getMsg());
        holder.tv_time.setText(chat.getDate());


             // The profile picture is shown only on the first message of a run from the same side
             if(position == 0){

                 holder.img_profile.setVisibility(View.VISIBLE);
                 Glide.with(mContext).load(chat.getPhoto()).circleCrop().override(100,100).into(holder.img_profile);
             }
             else if(!mChat.get(position-1).getType().equals(mChat.get(position).getType())){
                 holder.img_profile.setVisibility(View.VISIBLE);
                 Glide.with(mContext).load(chat.getPhoto()).circleCrop().override(100,100).into(holder.img_profile);

             }
             else {
                 // INVISIBLE keeps the picture's space, so bubbles in a run stay aligned. The two
                 // visible branches set visibility again because a reused holder may still be
                 // invisible from an earlier row.
                 holder.img_profile.setVisibility(View.INVISIBLE);

             }

    }

    @Override
    public int getItemCount() {
        return mChat.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This is an exact, case-sensitive match on "sent"; every other value is drawn on the
        // left.
        if(mChat.get(position).getType().equals("sent")){
            return MSG_TYPE_RIGHT;
        }
        else
            return MSG_TYPE_LEFT;
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{

        public TextView tv_msg;
        public TextView tv_time;
        public ImageView img_profile;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_msg=itemView.findViewById(R.id.tv_msg);
            img_profile=itemView.findViewById(R.id.img_profile);
            tv_time=itemView.findViewById(R.id.tv_time);

        }
    }




}
