/*
 * Drives a RecyclerView that mixes two kinds of rows from one untyped list: daily sign-in cells
 * backed by MakeMoney.SignModel and task rows backed by MakeMoney.TaskModel. getItemViewType maps
 * each element to 0 or 1, onCreateViewHolder inflates the matching layout and holder for that
 * number, and onBindViewHolder casts the element back to its model by holder type. Taps are routed
 * by row state to whichever of the two listener interfaces the host has set, and a missing
 * listener makes a tap do nothing.
 */
package com.fh.wifisecretary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.wifisecretary.R;
import com.fh.wifisecretary.model.MakeMoney;
import com.fh.wifisecretary.utils.SpUtil;

import java.util.List;

public class MakeMoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by all four adapter callbacks; every element must be a SignModel or a TaskModel, since
     * anything else is typed 1 and then cast to TaskModel in onBindViewHolder.
     */
    private List<Object> list;
    private Context context;

    public MakeMoneyAdapter(List<Object> list, Context context){
        this.list = list;
        this.context = context;
    }

    /**
     * Callbacks for sign-in cells: sign fires for state 0 and lookVideo for state 1, while cells
     * in any other state ignore taps.
     */
    public interface OnSignStateClickListener{
        void sign(int pos);
        void lookVideo(int pos);
    }

    private OnSignStateClickListener onSignStateClickListener;
    public void setOnSignStateClickListener(OnSignStateClickListener onSignStateClickListener){
        this.onSignStateClickListener = onSignStateClickListener;
    }

    /**
     * Callbacks for task rows, chosen by the button text: task when it reads "去参与", getPrice for
     * any other text.
     */
    public interface OnTaskStateClickListener{
        void task(int pos);
        void getPrice(int pos);
    }

    private OnTaskStateClickListener onTaskStateClickListener;
    public void setOnTaskStateClickListener(OnTaskStateClickListener onTaskStateClickListener){
        this.onTaskStateClickListener = onTaskStateClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The numbers match getItemViewType: 0 gives a sign cell, every other value a task row.
        if (viewType == 0){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign,parent,false);
            return new SignHolder(view);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welfare,parent,false);
            return new WelfareHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       if (holder instanceof SignHolder){
           SignHolder signHolder = (SignHolder)holder;
           MakeMoney.SignModel signModel = (MakeMoney.SignModel)list.get(position);
           // isSign() is treated as a three-way state: 0 shows the plain background, 1 shows the
           // dialog and the signDouble label over the play background, and any other value shows
           // the signed background.
           signHolder.dialog.setVisibility(signModel.isSign()==1?View.VISIBLE:View.INVISIBLE);
           signHolder.signDouble.setVisibility(signModel.isSign()==1?View.VISIBLE:View.INVISIBLE);
           signHolder.bg.setImageResource(signModel.isSign()==0?R.mipmap.icon_sign_bg:signModel.isSign()==1?R.mipmap.icon_sign_play:R.mipmap.icon_signed);
           // Applies only when the last element of the whole list is a sign cell; it is drawn as a
           // box whatever its state, hiding the dialog and signDouble that state 1 would show.
           if (position==list.size()-1){
               signHolder.bg.setImageResource(R.mipmap.icon_box);
               signHolder.signDouble.setVisibility(View.INVISIBLE);
               signHolder.dialog.setVisibility(View.INVISIBLE);
           }
           // Coin text shows only for state 0 cells that are not last; e.g. with five elements,
           // position 4 never shows its coin. setText runs only when visible, so a hidden coin
           // keeps the text of its previous bind.
           signHolder.coin.setVisibility(signModel.isSign()>=1||position==list.size()-1?View.GONE:View.VISIBLE);
           if (signHolder.coin.getVisibility()==View.VISIBLE){
               signHolder.coin.setText((signModel.getCoin()));
           }
           // State 2 cells read "已领" in grey; others show their 1-based day in dark text, e.g.
           // position 2 shows "3天".
           signHolder.item.setText(signModel.isSign()==2?"已领":(position+1)+"天");
           signHolder.item.setTextColor(Color.parseColor(signModel.isSign()==2?"#999999":"#333333"));
           // The listener is replaced on every bind, so a recycled holder acts on the model and
           // position it currently shows.
           signHolder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (onSignStateClickListener==null) return;
                   if (signModel.isSign()==0){
                       onSignStateClickListener.sign(position);
                   }else if (signModel.isSign()==1){
                       onSignStateClickListener.lookVideo(position);
                   }
               }
           });
       }else {
           WelfareHolder welfareHolder = (WelfareHolder) holder;
           MakeMoney.TaskModel taskModel = (MakeMoney.TaskModel) list.get(position);
           welfareHolder.image.setBackgroundResource(taskModel.getRes());
           welfareHolder.title.setText(taskModel.getTitle());
           welfareHolder.message.setText(taskModel.getMessage());
           welfareHolder.tvJoin.setText(taskModel.getButton());
           // The same "去参与" comparison picks both the background here and the callback below, so
           // look and action stay in step; getButton() must not be null.
           welfareHolder.tvJoin.setBackgroundResource(taskModel.getButton().equals("去参与")?R.drawable.shape_make_money_task:R.drawable.shape_make_money_task1);
           welfareHolder.tvCoin.setText("+"+taskModel.getCoin());
           // Every task row shows the same counter from the stored "lookVideoTime" value,
           // defaulting to 3; e.g. a stored 1 displays "(1/3)".
           welfareHolder.leftTime.setText("("+String.valueOf(SpUtil.getInstance().getIntValue("lookVideoTime",3))+"/3)");
           welfareHolder.tvJoin.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (onTaskStateClickListener==null) return;
                   if (taskModel.getButton().equals("去参与")){
                       onTaskStateClickListener.task(position);
                   } else {
                       onTaskStateClickListener.getPrice(position);
                   }
               }
           });
       }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the other callbacks, which read list directly, are not
        // invoked.
        return list == null ? 0 :list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided by class alone, not by state or position.
        if (list.get(position) instanceof MakeMoney.SignModel){
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * Views of item_welfare, looked up once per holder and reused on each bind.
     */
    public class WelfareHolder extends RecyclerView.ViewHolder {

       private ImageView image;
       private TextView title;
       private TextView leftTime;
       private TextView message;
       private TextView tvJoin;
       private TextView tvCoin;
        public WelfareHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            leftTime = itemView.findViewById(R.id.leftTime);
            message = itemView.findViewById(R.id.message);
            tvJoin = itemView.findViewById(R.id.tvJoin);
            tvCoin = itemView.findViewById(R.id.tvCoin);
        }
    }

    /**
     * Views of item_sign, looked up once per holder and reused on each bind.
     */
    public class SignHolder extends RecyclerView.ViewHolder{

        private ImageView dialog;
        private ImageView bg;
        private TextView signDouble;
        private TextView coin;
        private TextView item;

        public SignHolder(@NonNull View itemView) {
            super(itemView);
            dialog = itemView.findViewById(R.id.dialog);
            bg = itemView.findViewById(R.id.bg);
            signDouble = itemView.findViewById(R.id.signDouble);
            coin = itemView.findViewById(R.id.coin);
            item = itemView.findViewById(R.id.item);
        }
    }
}
