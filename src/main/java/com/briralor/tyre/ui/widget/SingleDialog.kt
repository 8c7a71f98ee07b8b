/*
 * Shows a centred, full-width dialog that lists SingleData rows in a RecyclerView and lets the
 * user pick one. A tap on a row sets isChoose on that row, clears it on every other row, and
 * redraws the list. The confirm button reports each flagged row and its index to the listener, and
 * cancel dismisses the dialog. The adapter is only created in onCreate, so setDialogData works
 * only after the dialog has been shown.
 */
package com.briralor.tyre.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briralor.tyre.R
import com.briralor.tyre.net.data.SingleData
import com.briralor.tyre.ui.widget.adapter.SingleChooseAdapter

class SingleDialog(ctx: Context) : Dialog(ctx) {
    lateinit var adapter: SingleChooseAdapter
    /**
     * These rows are handed to the adapter in onCreate. setDialogData appends to them, so a second
     * call keeps the earlier rows as well.
     */
    val data: MutableList<SingleData> = mutableListOf()


    interface OnItemClickListener {
        fun onItemClickListener(data: SingleData, position: Int)
    }

    var clickListener: OnItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_single_choose)
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        findViewById<RelativeLayout>(R.id.rl_single_choose_cancel_group)
            .setOnClickListener { this.dismiss() }

        val manager = LinearLayoutManager(context)

        findViewById<RecyclerView>(R.id.dialog_single_choose_list).layoutManager = manager
        adapter = SingleChooseAdapter(data)
        findViewById<RecyclerView>(R.id.dialog_single_choose_list).adapter = adapter
        // Single choice: mark only the tapped item as chosen
        adapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.data.size > 0) {
                // Example: tapping position 2 of four rows leaves the flags as false, false, true,
                // false.
                for (i in adapter.data.indices) {
                    (adapter.data[i] as SingleData).isChoose = i == position
                }
            }
            adapter.notifyDataSetChanged()
        }

        findViewById<RelativeLayout>(R.id.rl_single_choose_confirm_group)
            .setOnClickListener {
                // Confirm does not dismiss the dialog. With no row chosen, nothing is reported. If
                // the supplied data arrives with several rows already flagged, each one is
                // reported separately.
                if (adapter.data.size > 0) {
                    for (i in adapter.data.indices) {
                        if ((adapter.data[i] as SingleData).isChoose) {
                            clickListener?.onItemClickListener(adapter.data[i] as SingleData, i)
                        }
                    }
                }
            }
    }

    fun setDialogTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tv_dialog_single_choose_title)?.text = title
    }

    fun setDialogData(data: List<SingleData>) {
        this.data.addAll(data)

        adapter.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        // Only the first listener is kept, and later calls are ignored while one is set.
        if (null == clickListener) {
            clickListener = listener
        }
    }

    companion object

}
