/*
 * Shows a form field whose value is an array of actionable rows in a RecyclerView, where rows can
 * be dragged to reorder and swiped away to remove. setViews builds the adapter, attaches the touch
 * helper and loads the current value. setValue, onItemMove and onItemRemove keep the array and the
 * adapter in step and report changes to the delegate. The touch callback routes gestures into the
 * move and remove methods. Because adapter is lateinit, setValue and the gesture methods need
 * setViews to have run first.
 */
package com.tickaroo.rubik.mvp.form

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter
import com.tickaroo.apimodel.IRubikActionableRowItem
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.rubik.mvp.form.ItemList.TikItemListDelegate
import com.tickaroo.rubik.ui.forms.ItemListFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup
import com.tickaroo.rubik.ui.forms.client.IItemListFormField
import com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate

import java.util.Collections

class TikItemListFormField(
		group: IFormFieldGroup,
		delegate: IItemListFormFieldDelegate,
		descriptor: ItemListFormFieldDescriptor) : TikFormField<Array<IRubikActionableRowItem>>(group, descriptor, delegate),
		IItemListFormField,
		TikItemListDelegate.OnStartDragListener {

	/**
	 * Holds the visibility so setViews can apply it to a RecyclerView supplied later.
	 */
	private var isVisible: Boolean = false

	lateinit var adapter: TikItemListAdapter
	var helper: ItemTouchHelper
	private var rv: RecyclerView? = null

	init {
		this.isVisible = true
		val touchHelperCallback = TikItemListTouchHelperCallback(this)
		helper = ItemTouchHelper(touchHelperCallback)
	}

	fun setViews(rv: RecyclerView) {
		this.rv = rv
		helper.attachToRecyclerView(rv)
		if (isVisible) {
			rv.visibility = View.VISIBLE
		} else {
			rv.visibility = View.GONE
		}
		val context = rv.context
		adapter = TikItemListAdapter(context,
				delegate as com.tickaroo.rubik.ui.forms.client.IItemListFormFieldDelegate,
				(descriptor as ItemListFormFieldDescriptor).isSortable,
				this)
		rv.adapter = adapter
		rv.layoutManager = LinearLayoutManager(rv.context)
		// asList wraps the array without copying it, so the adapter shows the same rows the value
		// holds. A null value leaves the adapter with no items.
		adapter.items = value?.asList()
		adapter.notifyDataSetChanged()
		// The field counts as enabled unless the descriptor says otherwise. A null descriptor also
		// counts as enabled.
		rv.isEnabled = descriptor?.isEnabled ?: true

	}

	override fun setValue(value: Array<IRubikActionableRowItem>?) {
		super.setValue(value)
		adapter.items = value?.asList()
		adapter.notifyDataSetChanged()
	}

	override fun setError(message: String?) {
		showToastError(message, rv?.context)
	}

	/**
	 * Adjacent swaps shift the row across the range. Moving 0 to 2 turns [a,b,c] into [b,c,a]. A
	 * null value throws.
	 */
	fun onItemMove(fromPosition: Int, toPosition: Int) {
		// Swaps through the array-backed list view so the value itself is reordered
		if (fromPosition < toPosition) {
			for (i in fromPosition until toPosition) {
				Collections.swap(this.value!!.asList(), i, i + 1)
			}
		} else {
			for (i in fromPosition downTo toPosition + 1) {
				Collections.swap(this.value!!.asList(), i, i - 1)
			}
		}
		adapter.notifyItemMoved(fromPosition, toPosition)
		delegate.formFieldValueChanged()
	}

	fun onItemRemove(position: Int) {
		// Fires every action of this row whose id is action_item_delete. Its handler may set the
		// new list itself; a list that no action replaced loses the row here.
		val currentValue : IRubikActionableRowItem = this.value!![position]
		val valueBefore = this.value
		currentValue
				.actions
				.forEach {
					if (it.get_id() == "action_item_delete") {
						(delegate as IItemListFormFieldDelegate).triggerRubikAction(it as IRubikMenuAction)
					}
		}
		if (this.value === valueBefore) {
			// For example, [a,b,c] at position 1 becomes [a,c]. super.setValue is used so that
			// only the single removal is notified below, not a full refresh.
			val remaining = this.value!!.filterIndexed { i, _ -> i != position }.toTypedArray()
			super.setValue(remaining)
			adapter.items = remaining.asList()
		}
		adapter.notifyItemRemoved(position)
		delegate.formFieldValueChanged()
	}

	/**
	 * Exceptions thrown by the helper are printed and otherwise ignored.
	 */
	override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
		try {
			helper.startDrag(viewHolder)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * When no RecyclerView is bound, this only stores the flag.
	 */
	override fun setVisible(visible: Boolean) {
		isVisible = visible
		if (isVisible) {
			rv?.visibility = View.VISIBLE
		} else {
			rv?.visibility = View.GONE
		}
	}

	override fun onDestroyView() {
		// The adapter field keeps its old adapter, so setValue still works after this but updates
		// no view until setViews runs again.
		rv?.adapter = null
		rv = null
	}

	class TikItemListAdapter(
			context: Context,
			delegate: IItemListFormFieldDelegate,
			isSortable: Boolean,
			val dragStartListener: TikItemListDelegate.OnStartDragListener) : ListDelegationAdapter<List<IRubikActionableRowItem>>() {

		init {
			delegatesManager.addDelegate(TikItemListDelegate(context, delegate, isSortable, dragStartListener))
		}
	}

	class TikItemListTouchHelperCallback(val formField: TikItemListFormField) : ItemTouchHelper.Callback() {

		override fun isLongPressDragEnabled(): Boolean {
			return true
		}

		override fun isItemViewSwipeEnabled(): Boolean {
			return true
		}

		override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
			// Rows drag vertically and swipe in either horizontal direction, and any swipe removes
			// the row through onSwiped.
			val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
			val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
			return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
		}

		override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
			formField.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
			return true
		}

		override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
			formField.onItemRemove(viewHolder.adapterPosition)
		}
	}

}
