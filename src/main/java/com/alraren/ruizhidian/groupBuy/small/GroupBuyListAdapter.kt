/*
 * Renders a list of group-buy packages in a RecyclerView, picking one of two row layouts per item
 * from its scaleType. The adapter only reads the list by position and passes each item, the shared
 * clicked callback and an optional result launcher to the matching view holder. Each holder's bind
 * sets every text, colour, icon and visibility from the item and installs a click handler that
 * opens a follow-up screen. Big rows always start their screen directly, while small rows prefer
 * the launcher when one is given.
 */
package com.alraren.ruizhidian.groupBuy.small

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.alraren.ruizhidian.R
import com.alraren.ruizhidian.asurface.activity.AllPurchasedActivity
import com.alraren.ruizhidian.databinding.LayoutGroupBuyListBigBinding
import com.alraren.ruizhidian.databinding.LayoutGroupBuyListSmallBinding
import com.alraren.ruizhidian.extension.launch.ActivityOptions
import com.alraren.ruizhidian.extension.launch.ExtrasBuilder
import com.alraren.ruizhidian.groupBuy.small.activity.GroupBuyGradeSelectActivity
import com.alraren.ruizhidian.groupBuy.small.contract.GroupBuyGradeSelectContract
import com.alraren.ruizhidian.groupBuy.small.network.bean.GroupBuyListItem
import com.alraren.ruizhidian.utils.EmptyUtils
import com.alraren.ruizhidian.utils.gone
import com.alraren.ruizhidian.utils.click
import com.alraren.ruizhidian.utils.visible

/**
 * The list is read only by index and is never changed here. clicked runs after a screen is
 * started. activityLauncher is consulted only by small rows.
 */
class GroupBuyListAdapter(
    private val groupBuyList: List<GroupBuyListItem> = mutableListOf(),
    private val clicked: () -> Unit,
    private val activityLauncher: ActivityResultLauncher<GroupBuyGradeSelectContract.Input>? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val logTag = "GroupBuyListAdapter"

    companion object {
        const val TYPE_BIG = 1
        const val TYPE_SMALL = 2
    }

    override fun getItemCount(): Int = groupBuyList.size

    /**
     * scaleType 2 selects the small layout; any other value, including an unexpected one, falls
     * back to the big layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if(groupBuyList[position].scaleType == 2) {
            TYPE_SMALL
        } else {
            TYPE_BIG
        }
    }

    /**
     * Big holders get clicked wrapped in a new lambda, while small holders get it directly along
     * with the launcher.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = groupBuyList[position]
        if(holder is BigGroupBuyViewHolder) {
            holder.bind(data) {
                clicked()
            }
        } else if(holder is SmallGroupBuyViewHolder) {
            holder.bind(data, clicked, activityLauncher)
        }
    }

    /**
     * getItemViewType only returns TYPE_BIG or TYPE_SMALL, so the else branch mirrors TYPE_BIG and
     * just keeps the when exhaustive.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            TYPE_SMALL -> SmallGroupBuyViewHolder(LayoutGroupBuyListSmallBinding.inflate(inflater,parent,false))
            TYPE_BIG -> BigGroupBuyViewHolder(LayoutGroupBuyListBigBinding.inflate(inflater,parent,false))
            else -> {
                BigGroupBuyViewHolder(LayoutGroupBuyListBigBinding.inflate(inflater,parent,false))
            }
        }
    }

    class BigGroupBuyViewHolder(private val binding: LayoutGroupBuyListBigBinding): RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: GroupBuyListItem, clicked: () -> Unit) {
            // With CLEAR_TOP plus SINGLE_TOP, an AllPurchasedActivity already in the task has the
            // activities above it cleared and receives the intent instead of a new instance being
            // created. The id is sent as a String under these keys, unlike the Long that small
            // rows send.
            binding.root.click {
                val context = binding.root.context
                val option = ActivityOptions().apply {
                    addFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlag(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                val bundle = ExtrasBuilder().apply {
                    putString("pack_buy_id", "${item.packBuyId}")
                    putString("pack_buy_title", item.packName)
                    putBoolean("showGroupBuyDialog", false)
                }.bundle
                val intent = Intent(context, AllPurchasedActivity::class.java)
                intent.addFlags(option.flags)
                intent.putExtras(bundle)
                context.startActivity(intent)
                clicked()
            }
            binding.tvTitle.text = item.packName
            // The label is only written when the name has content; a blank name clears the view's
            // current text.
            if(!item.discountMountName.isNullOrBlank()) {
                binding.tvActivity.text = item.discountMountName + "￥"
            } else {
                binding.tvActivity.text = ""
            }
            binding.tvMoney.text = item.discountMount

            // Both branches set visibility explicitly because holders are recycled; setting it on
            // only one side would let a row keep the state of the item it showed before.
            if(EmptyUtils.isEmpty(item.subMount)) {
                binding.tvSaveMoney.gone()
                binding.tvSave.gone()
            } else {
                binding.tvSaveMoney.visible()
                binding.tvSave.visible()
                binding.tvSaveMoney.text = item.subMount
            }

            // Only hasBuy == 1 counts as bought and gets the grey label; any other value shows the
            // buy label in pink.
            if(item.hasBuy == 1) {
                binding.tvBuy.text = "已购买"
                binding.tvBuy.setTextColor(Color.parseColor("#999999"))
            } else {
                binding.tvBuy.text = "立即购买"
                binding.tvBuy.setTextColor(Color.parseColor("#FF5871"))
            }

            // A positive buyConditionGoodsNum shows the ring icon and the remaining count; for
            // example, 3 puts 3 into the "仅差…门就配齐" text. A value of zero or below shows the
            // checked icon.
            val buyState = item.buyConditionGoodsNum
            binding.tvConditionDesc.apply {
                if(buyState > 0) {
                    binding.ivStatus.setImageResource(R.mipmap.icon_group_buy_ring)
                    text = "仅差${buyState}门就配齐"
                } else {
                    binding.ivStatus.setImageResource(R.mipmap.icon_group_buy_checked)
                    text = "恭喜你，已配齐"
                }
            }
        }
    }

    class SmallGroupBuyViewHolder(private val binding: LayoutGroupBuyListSmallBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GroupBuyListItem, clicked: () -> Unit, activityLauncher: ActivityResultLauncher<GroupBuyGradeSelectContract.Input>? = null) {
            // Rows that are already bought ignore taps. Otherwise a supplied launcher takes over,
            // and clicked is not called on that path because the caller handles the contract
            // result. Without a launcher, GroupBuyGradeSelectActivity is started with no extra
            // flags and clicked runs afterwards.
            binding.root.click {
                if(item.hasBuy == 1) {
                    return@click
                }

                if(activityLauncher != null) {
                    val input = GroupBuyGradeSelectContract.Input(item.packBuyId, item.packName)
                    activityLauncher.launch(input)
                } else {
                    val context = binding.root.context
                    val option = ActivityOptions()
                    val bundle = ExtrasBuilder().apply {
                        putLong("packBuyId", item.packBuyId)
                        putString("packName", item.packName)
                    }.bundle
                    val intent = Intent(context, GroupBuyGradeSelectActivity::class.java)
                    intent.addFlags(option.flags)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                    clicked()
                }
            }
            binding.tvTitle.text = item.packName
            binding.tvMoney.text = item.discountMount
            // This repeats the big row's label rule, so a blank name clears the label text.
            if(!item.discountMountName.isNullOrBlank()) {
                binding.tvActivity.text = item.discountMountName + "￥"
            } else {
                binding.tvActivity.text = ""
            }

            if(EmptyUtils.isEmpty(item.subMount)) {
                binding.tvSaveMoney.gone()
                binding.tvSave.gone()
            } else {
                binding.tvSaveMoney.visible()
                binding.tvSave.visible()
                binding.tvSaveMoney.text = item.subMount
            }

            if(item.hasBuy == 1) {
                binding.tvBuy.text = "当前年级已购买"
                binding.tvBuy.setTextColor(Color.parseColor("#999999"))
            } else {
                binding.tvBuy.text = "立即购买"
                binding.tvBuy.setTextColor(Color.parseColor("#FF5871"))
            }

            // For small rows the condition line follows hasBuy rather than buyConditionGoodsNum,
            // so unbought rows always ask for a grade choice.
            val buyState = item.hasBuy == 1
            binding.tvConditionDesc.apply {
                if(!buyState) {
                    binding.ivStatus.setImageResource(R.mipmap.icon_group_buy_ring)
                    text = "选择对应年级进行配齐"
                } else {
                    binding.ivStatus.setImageResource(R.mipmap.icon_group_buy_checked)
                    text = "恭喜你，已配齐"
                }
            }
        }
    }
}
