/*
 * Shows a list of photo entries in a RecyclerView. An entry with an empty url shows a placeholder
 * with its delete button hidden; any other entry loads its url with Glide and shows the button.
 * Tapping delete removes the row from the backing list, and tapping the image passes the current
 * position to the registered listener. setData stores the caller's list itself, so getData returns
 * that same list and edits made through either side change the rows.
 */
package com.zaldavia.xdy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.util.view.photochooser.ChoosePhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAdapter extends RecyclerView.Adapter<PhotoSelectAdapter.PhotoSelectViewHolder> {
    /**
     * setData replaces this reference with the caller's list; it is not a copy.
     */
    private List<ChoosePhotoModel> mItemList=new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;

    public PhotoSelectAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PhotoSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_photo_choose, parent, false);
        return new PhotoSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoSelectViewHolder holder, int position) {
        holder.updateData(position);
        // Both clicks read getAdapterPosition at click time, so they stay correct after earlier rows
        // are removed, and ignore a row already removed (NO_POSITION). mListener must be set
        // before any click, or this throws.
        holder.mDelete.setOnClickListener(view -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                remove(holder.getAdapterPosition());
            }
        });
        holder.mImage.setOnClickListener(view -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.itemClick(view, holder.getAdapterPosition());
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItemList==null?0:mItemList.size();
    }

    public void setData(List<ChoosePhotoModel> list){
        // Redraws every row, because positions in the old and new list need not match.
        mItemList=list;
       notifyDataSetChanged();
    }
    public void addData(ChoosePhotoModel item){
        // Appends and redraws every row, whereas the positional overload below animates only the
        // insert.
        mItemList.add(item);
        notifyDataSetChanged();
    }
    public void addData(ChoosePhotoModel item,int pos){
        // pos must lie in 0..size, or List.add throws before any notification.
        mItemList.add(pos,item);
        notifyItemInserted(pos);
    }
    public List<ChoosePhotoModel> getData(){
        return mItemList;
    }
    public void remove(int position){
        // Later rows move up, but their holders keep the positions they were bound with. The click
        // handlers therefore read getAdapterPosition.
        mItemList.remove(position);
        notifyItemRemoved(position);
    }

    public class PhotoSelectViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage, mDelete;

        public PhotoSelectViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.tv_img);
            mDelete = (ImageView) itemView.findViewById(R.id.iv_close);
        }

        public void updateData(int position) {
            ChoosePhotoModel entity = mItemList.get(position);
            String url = entity.url;
            // A null or empty url counts as the placeholder entry. With its delete button hidden,
            // it cannot be removed by a tap.
            if (TextUtils.isEmpty(url)) {
                mImage.setImageResource(R.mipmap.paizhao_shangchuantupian);
                mDelete.setVisibility(View.GONE);
            } else {
                // asBitmap decodes the url as a still bitmap into the image view.
                Glide.with(itemView.getContext()).load(url).asBitmap().into(mImage);
                mDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void itemClick(View view, int position);
    }
}
