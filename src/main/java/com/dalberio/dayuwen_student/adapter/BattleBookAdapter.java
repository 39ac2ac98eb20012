package com.dalberio.dayuwen_student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.BattleBook;

import java.util.List;

/**
 * One row per book of a friend's battle records, each listing its levels through a
 * {@link BattleBookChapterAdapter}. A battle tap reports the book position, the level position
 * inside the book and the level id.
 */
public class BattleBookAdapter extends RecyclerView.Adapter<BattleBookAdapter.ViewHolder> {
    /**
     * The caller's list, held by reference: the caller changes it and then notifies.
     */
    private List<BattleBook.ListBean> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public BattleBookAdapter(Context context, List<BattleBook.ListBean> data) {
        mContext = context;
        mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_battle_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        BattleBook.ListBean book = mData.get(position);
        holder.tvBookName.setText(book.getBookName());
        // A new chapter adapter is built on every bind, so a recycled row always shows the levels
        // of its current book and no old listener.
        BattleBookChapterAdapter chapterAdapter = new BattleBookChapterAdapter(R.layout.item_battle_book_chapter, book.getBookList());
        chapterAdapter.setOnBattleListener(new BattleBookChapterAdapter.OnBattleListener() {
            @Override
            public void onBattle(int secondPos, int levelId) {
                if (mOnBattleListener != null) {
                    // The book position is read at tap time, not captured at bind, so it stays
                    // right after rows move. It can be RecyclerView.NO_POSITION (-1) once the row
                    // has left the adapter.
                    mOnBattleListener.onBattle(holder.getAdapterPosition(), secondPos, levelId);
                }
            }
        });
        holder.rvChapter.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rvChapter.setAdapter(chapterAdapter);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBookName;
        RecyclerView rvChapter;

        ViewHolder(View itemView) {
            super(itemView);
            tvBookName = itemView.findViewById(R.id.tv_book_name);
            rvChapter = itemView.findViewById(R.id.rv_battle_book_chapter);
            // The inner list does not scroll on its own, so scrolling goes to the outer list.
            rvChapter.setNestedScrollingEnabled(false);
        }
    }

    private OnBattleListener mOnBattleListener;

    public void setOnBattleListener(OnBattleListener onBattleListener) {
        mOnBattleListener = onBattleListener;
    }

    public interface OnBattleListener {
        /**
         * @param firstPos  position of the book in the list
         * @param secondPos position of the level inside the book
         * @param recordId  id of the level to battle on
         */
        void onBattle(int firstPos, int secondPos, int recordId);
    }
}
