/*
 * Fills a ContractHolder from views found inside one given View. The caller chains setHolder and
 * then bindViews, since each returns this.
 */
package com.alraren.ruizhidian.asurface.viewholder.binding;

import android.view.View;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.viewholder.ContractHolder;

public class ContractBinding {

    private View view;
    private ContractHolder holder;

    public ContractBinding(View view) {
        this.view = view;
    }

    /**
     * setHolder must come first; with no holder, the first setter call throws a
     * NullPointerException. The ids are looked up only inside the view given to the constructor.
     */
    public ContractBinding bindViews() {
        holder.setContractRefresh(view.findViewById(R.id.contractRefresh));
        holder.setContractLayout(view.findViewById(R.id.contractLayout));
        holder.setContractRecyclerView(view.findViewById(R.id.contractRecyclerView));
        return this;
    }

    public ContractBinding setHolder(ContractHolder holder) {
        this.holder = holder;
        return this;
    }
}
