/*
 * Lays out a table-shaped screen row in a RecyclerView item by building a TableLayout in code with
 * Anko, and fits it to the screen width. The delegate claims items whose row is an ITableRow,
 * inflates the item layout, and hands the row to TableViewHolder.bindView. bindView rebuilds its
 * views only when the row's cache key differs from the key it stored at the last build. Before
 * building, calculateColumnsToDisplay measures every column with calculateColumnData and the two
 * width helpers, then decides whether optional columns are hidden and how narrow truncate columns
 * must get. The sizes used for measuring and drawing live in companion fields that each holder's
 * init sets, so they are in place before any bind.
 */
package com.tickaroo.ui.amateure.recyclerview.delegates

import android.app.Activity
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.tickaroo.apimodel.ITableRow
import com.tickaroo.apimodel.TableAppearance
import com.tickaroo.apimodel.TableColumnVisibility
import com.tickaroo.apimodel.tables.IDefaultRow
import com.tickaroo.apimodel.tables.IHeaderRow
import com.tickaroo.apimodel.tables.IRow
import com.tickaroo.common.config.callback.ITikIntentStarter
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.ui.amateure.R
import com.tickaroo.ui.amateure.recyclerview.ext.getDisplayWidth
import com.tickaroo.ui.amateure.recyclerview.ext.getTextWidth
import com.tickaroo.ui.amateure.recyclerview.ext.toPx
import com.tickaroo.ui.model.screen.TikScreenItem
import com.tickaroo.ui.recyclerview.delegates.AbstractRowAdapterDelegate
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.horizontalGravity
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.tableLayout
import org.jetbrains.anko.tableRow
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalGravity
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view

/**
 * Passes the image loader and the optional intent starter on to every view holder it creates. The
 * layout given by layoutResId must have a LinearLayout root, because bindView casts itemView to
 * LinearLayout.
 */
class TableAdapterDelegate(activity: Activity, val imageLoader: ITikImageLoader,
                           val intentStarter: ITikIntentStarter?,
                           val layoutResId: Int = R.layout.row_table) : AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, TableAdapterDelegate.TableViewHolder>(activity) {


    /**
     * Returns true only when the item's row implements ITableRow, which is what lets
     * onBindViewHolder cast without checking.
     */
    override fun isForViewType(item: TikScreenItem, items: MutableList<TikScreenItem>?, position: Int): Boolean = item.row is ITableRow

    override fun onCreateViewHolder(parent: ViewGroup): TableViewHolder {
        // Inflates with attachToRoot false, because the RecyclerView attaches the view itself.
        return TableViewHolder(inflater.inflate(layoutResId, parent, false), imageLoader, intentStarter)
    }


    override fun onBindViewHolder(item: TikScreenItem, viewHolder: TableViewHolder) {
        // The cast relies on isForViewType having accepted only ITableRow rows for this delegate.
        viewHolder.bindView(item.row as ITableRow)
    }


    /**
     * Keeps the cache key of the table it last built, so binding the same data again leaves the
     * existing views in place.
     */
    class TableViewHolder(itemView: View, val imageLoader: ITikImageLoader, val intentStarter: ITikIntentStarter?) : RecyclerView.ViewHolder(itemView) {

        /**
         * These sizes are shared by all holders, and each new holder rewrites them from its own
         * context. calculateColumnData reads them for measuring and the build code reads them for
         * drawing, so both use the same numbers.
         */
        companion object {
            var TEXT_SIZE: Float = 0F
            var COLUMN_PADDING: Int = 0
            var ROW_PADDING_VERTICAL: Int = 0
            var ROW_PADDING_HORIZONTAL: Int = 0
            var ROW_SELF_SEPARATOR_HEIGHT: Int = 0
            var ROW_BOTTOM_HIGHLIGHT_HEIGHT: Int = 0
            var IMAGE_SIZE: Int = 0
            var ICON_SIZE: Int = 0
        }

        /**
         * Starts as null, so the first bind of a row that has a cache key always builds.
         */
        var CACHE_KEY: String? = null

        /**
         * TEXT_SIZE stays a plain number because it is applied in sp units. Every other size goes
         * through toPx with this holder's context.
         */
        init {
            TEXT_SIZE = 16F
            ROW_PADDING_VERTICAL = 10.toPx(itemView.context)
            ROW_PADDING_HORIZONTAL = 0.toPx(itemView.context)
            COLUMN_PADDING = 5.toPx(itemView.context)
            IMAGE_SIZE = 30.toPx(itemView.context)
            ICON_SIZE = 12.toPx(itemView.context)
            ROW_SELF_SEPARATOR_HEIGHT = 3.toPx(itemView.context)
            ROW_BOTTOM_HIGHLIGHT_HEIGHT = 1.toPx(itemView.context)
        }

        /**
         * Does nothing when items is null, and keeps the views already shown. It also does nothing
         * when the cache key matches the stored one.
         */
        fun bindView(tableRow: ITableRow) {

            if (tableRow.items != null) {
                // a missing cache key always rebuilds the table
                if (tableRow._cacheKey?.equals(CACHE_KEY) != true) {
                    // The key is stored before building, so a later bind with the same key skips
                    // the rebuild.
                    CACHE_KEY = tableRow._cacheKey
                    //clear row
                    (itemView as LinearLayout).removeAllViews()
                    // The rows come back unchanged. columnWidths is null unless truncation was
                    // needed, and the boolean says whether Optional cells are skipped.
                    val (columnsToDisplay, columnWidths, areOptionalColumnsHidden) = calculateColumnsToDisplay(tableRow.items)
                    (itemView as LinearLayout).addView(itemView.context.tableLayout {
                        // Stretching lets the columns share any spare width when the measured row
                        // is narrower than the screen.
                        stretchAllColumns = true
                        horizontalPadding = ROW_PADDING_HORIZONTAL

                        // Each IDefaultRow becomes one TableRow. The background and bottom-line
                        // flags are reset for every row.
                        columnsToDisplay.forEach {
                            val rowWithColumns = it
                            var isAltBg = false
                            var isHighlightedBottom = false

                            if (rowWithColumns is IRow) {
                                //this assures that there is a value in appearance
                                rowWithColumns.appearance
                                        ?.forEach {
                                            // Each raw appearance value is mapped to a
                                            // TableAppearance. Values other than AltBackground and
                                            // HighlightBorderBottom have no effect at row level.
                                            val appearanceOfRow = TableAppearance.fromInternalValue(it)
                                            when (appearanceOfRow) {
                                                TableAppearance.AltBackground -> {
                                                    isAltBg = true
                                                }
                                                TableAppearance.HighlightBorderBottom -> {
                                                    isHighlightedBottom = true
                                                }
                                                else -> {}
                                            }
                                        }
                            }
                            // A header row is always treated as having the alternate background,
                            // even without an appearance entry.
                            if (rowWithColumns is IHeaderRow) {
                                isAltBg = true
                            }

                            tableRow {

                                // Only rows without the alternate background get white. Alternate
                                // rows get no colour here, so whatever is behind them shows
                                // through.
                                if (!isAltBg) {
                                    //this assures that the default bg is set
                                    backgroundColor = ContextCompat.getColor(context, R.color.white)
                                }
                                // When optional columns are hidden, Optional cells are not created
                                // at all, so the cells after them move left. columnIndex still
                                // refers to the position in the data, which is what the
                                // columnWidths lookup below needs.
                                it.items.forEachIndexed { columnIndex, column ->

                                    if (!areOptionalColumnsHidden || column.visibility != TableColumnVisibility.Optional) {

                                        linearLayout {

                                            orientation = LinearLayout.HORIZONTAL
                                            rightPadding = COLUMN_PADDING
                                            // Only the first cell gets left padding. This matches
                                            // the double COLUMN_PADDING that calculateColumnData
                                            // counts for index 0, so the drawn width and the
                                            // measured width agree.
                                            leftPadding = if (columnIndex == 0) COLUMN_PADDING else 0

                                            verticalGravity = Gravity.CENTER_VERTICAL
                                            //space on top and bottom of columns
                                            verticalPadding = ROW_PADDING_VERTICAL

                                            // The value is passed as the typeface style.
                                            var styleFlag = Typeface.NORMAL

                                            // Both flags only affect text colour below.
                                            // HighlightSelf also sets the cell background right
                                            // away.
                                            var isHighlightedSelf = false
                                            var isHighlightedSelfInverted = false

                                            // Appearances are applied in order, so later ones win.
                                            // For example, [Center, Right] ends with END gravity.
                                            // Strong, HighlightSelf and HighlightSelfInverted all
                                            // make the text bold.
                                            if (column.appearance != null) {
                                                //this assures that there is a value in appearance
                                                column.appearance
                                                        .forEach {
                                                            val appearance = TableAppearance.fromInternalValue(it)
                                                            when (appearance) {
                                                                TableAppearance.Strong -> {
                                                                    // bold
                                                                    styleFlag = Typeface.BOLD
                                                                }
                                                                TableAppearance.Center -> {
                                                                    horizontalGravity = Gravity.CENTER
                                                                }
                                                                TableAppearance.Right -> {
                                                                    horizontalGravity = Gravity.END
                                                                }
                                                                TableAppearance.HighlightSelf -> {
                                                                    styleFlag = Typeface.BOLD
                                                                    isHighlightedSelf = true

                                                                    // The highlighted cell gets the primary colour as
                                                                    // background, and its text is coloured with the
                                                                    // accent colour further down.
                                                                    backgroundColor = ContextCompat.getColor(context, R.color.tickaroo_primary_color)
                                                                }
                                                                TableAppearance.HighlightSelfInverted -> {
                                                                    styleFlag = Typeface.BOLD
                                                                    isHighlightedSelfInverted = true
                                                                }
                                                                else -> {}
                                                            }
                                                        }
                                            }

                                            // The image goes before the text as a fixed IMAGE_SIZE
                                            // square, which is the same size that
                                            // calculateColumnData adds for columns with an image.
                                            column.image?.let {
                                                imageView {
                                                    imageLoader.loadImage(context, column.image.imageUrl, this)
                                                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                                                }.lparams(IMAGE_SIZE, IMAGE_SIZE)
                                            }

                                            // A text view is added only when the cell has a value.
                                            // Header rows then force light colour and bold. When
                                            // both highlight flags are set, the isHighlightedSelf
                                            // colour is applied last and wins.
                                            column.value?.let {
                                                textView {
                                                    text = column.value
                                                    maxLines = 1
                                                    singleLine = true
                                                    setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE)
                                                    setTypeface(typeface, styleFlag)
                                                    // header row
                                                    if (rowWithColumns is IHeaderRow) {
                                                        textColor = ContextCompat.getColor(context, R.color.textColor_light)
                                                        setTypeface(typeface, Typeface.BOLD)
                                                    }

                                                    if (isHighlightedSelfInverted) {
                                                        textColor = ContextCompat.getColor(context, R.color.tickaroo_primary_color)
                                                    }
                                                    if (isHighlightedSelf) {
                                                        textColor = ContextCompat.getColor(context, R.color.tickaroo_text_color_accent)
                                                    }

                                                    // Only truncate columns get a width, and only when
                                                    // the row did not fit even with optional columns
                                                    // hidden. Those cells are limited to that width and
                                                    // end in an ellipsis.
                                                    columnWidths?.let {
                                                        columnWidths.get(columnIndex)?.let {
                                                            maxWidth = columnWidths.get(columnIndex)?.toInt() as Int
                                                            ellipsize = TextUtils.TruncateAt.END
                                                        }
                                                    }

                                                }
                                            }

                                            // An icon view is added to every cell and hidden when
                                            // there is no icon. calculateColumnData matches this
                                            // by adding ICON_SIZE to every column.
                                            imageView {
                                                // isNullOrBlank also catches empty and
                                                // whitespace-only icon strings, and those hide the
                                                // view.
                                                if (column.icon != null && !column.icon.isNullOrBlank()) {
                                                    imageLoader.loadImage(context, column.icon, this)
                                                } else {
                                                    visibility = View.GONE
                                                }
                                                scaleType = ImageView.ScaleType.CENTER_INSIDE
                                            }.lparams(ICON_SIZE, ICON_SIZE)

                                        }.lparams(height = matchParent)

                                    }
                                }

                            }

                            //add a highlight line below the row
                            if (isHighlightedBottom) {
                                // Adds an extra TableRow that holds one thin view per item of the
                                // row, including hidden optional items, to draw a light line under
                                // the row.
                                tableRow {

                                    it.items.forEach {
                                        view {
                                            backgroundResource = R.color.textColor_light
                                        }.lparams(height = ROW_BOTTOM_HIGHLIGHT_HEIGHT, width = matchParent)
                                    }
                                }
                            }
                        }
                    })

                    // The listener uses the tableRow captured at this build and passes an empty
                    // string as the second argument. It does nothing when intentStarter is null.
                    // On Android, setting a click listener makes the view clickable, so the next
                    // line resets clickable to true only when both a starter and a ref exist.
                    itemView.setOnClickListener {
                        intentStarter?.startIntent(tableRow.ref, "")
                    }
                    (itemView as LinearLayout).isClickable = (intentStarter != null && tableRow.ref != null)
                }
            }
        }

        /**
         * Returns an array of rows with columns to display, an array of the width of truncate columns and a boolean if optional columns are hidden.
         */
        private fun calculateColumnsToDisplay(rows: Array<IDefaultRow>): Triple<Array<IDefaultRow>, Array<Float?>?, Boolean> {

            // The three arrays are indexed by column position and hold widths in pixels. Unused
            // slots stay null.
            val (columnsBaseWidth, optionalColumnIndexes, truncateColumnIndexes) = calculateColumnData(rows)

            var areOptionalColumnsHidden = false
            var truncateColumnWidth: Array<Float?>? = null

            //check if the row is too large for the layout; if so, hide the optional columns and shrink the truncate columns

            //calculate the complete width of the row
            val completeRowWidth = columnsBaseWidth.map { it ?: 0F }.sum()

            // Horizontal row padding is removed from both sides before comparing with the measured
            // row width.
            val displayWidth = itemView.context.getDisplayWidth() - ROW_PADDING_HORIZONTAL * 2

            // Worked example: base widths are [100, 80, 60], column 1 is Optional, column 2 is
            // Truncate, and displayWidth is 140. 240 > 140, so optional columns are hidden.
            // Without them the row is 160, 20 too wide. The truncate total is 60, so the factor is
            // (60 - 20) / 60 ≈ 0.667, and column 2 gets a maximum of 40. That makes 100 + 40 =
            // 140.
            if (completeRowWidth > displayWidth) {
                //hide optional columns
                areOptionalColumnsHidden = true

                // Sized by the first row's item count, so the first row sets which column
                // positions can carry a truncation width.
                truncateColumnWidth = arrayOfNulls(rows.first().items.size)

                //calculate the difference between the width without optional columns and the display width
                val differenceBetweenWidhthWithoutOptionalColumnsAndDisplayWidth = calculateRowWidthWithoutOptionalColumns(columnsBaseWidth, optionalColumnIndexes) - displayWidth
                //checking if the row still does not fit without the optional columns
                if (differenceBetweenWidhthWithoutOptionalColumnsAndDisplayWidth > 0) {
                    //calculate the width of all columns with the TruncateValue option
                    val completeWidthOfTruncateColumns = calculateCompleteWidthOfTruncatableColumns(columnsBaseWidth, truncateColumnIndexes)
                    //calculate the size reduction these columns have to make, to fit into display
                    val percentageToTruncate = ((completeWidthOfTruncateColumns - differenceBetweenWidhthWithoutOptionalColumnsAndDisplayWidth) / completeWidthOfTruncateColumns)


                    //calculate the length that a column has to be truncated to in case
                    val columnWidthsWithoutOptionalColumns = columnsBaseWidth.mapIndexed { index, fl -> if (optionalColumnIndexes.contains(index)) null else fl }
                    for ((index, column) in rows.first().items.withIndex()) {
                        if (column.visibility == TableColumnVisibility.Truncate) {
                            // The maximum width is the column's measured width scaled by the
                            // shared factor. A missing width falls back to 1.
                            truncateColumnWidth[index] = (columnWidthsWithoutOptionalColumns[index] ?: 1F) * percentageToTruncate
                        }
                    }
                }
            }

            // The rows are returned as given. Hiding and truncating happen while the views are
            // built.
            return Triple(rows, truncateColumnWidth, areOptionalColumnsHidden)
        }

        /**
         * For each column position, keeps the widest measured cell across all rows. A cell counts
         * its padding, the bold text width at TEXT_SIZE, ICON_SIZE, and IMAGE_SIZE when it has an
         * image. The optional and truncate counters reset for every row, so each row writes its
         * indexes from slot 0 and overwrites what earlier rows wrote.
         */
        private fun calculateColumnData(rows: Array<IDefaultRow>): Triple<Array<Float?>, Array<Int?>, Array<Int?>> {

            val baseWidthOfColumns = arrayOfNulls<Float>(10)
            val optionalColumnIndexes = arrayOfNulls<Int>(10)
            val truncateColumnIndexes = arrayOfNulls<Int>(10)

            rows.forEach { row ->
                var optionalIndex = 0
                var truncateIndex = 0
                row.items.forEachIndexed { index, column ->
                    var fullColWidth = if (index == 0) 2 * COLUMN_PADDING.toFloat() else COLUMN_PADDING.toFloat()
                    if (column.value != null) {
                        fullColWidth += column.value.getTextWidth(TEXT_SIZE, Typeface.DEFAULT_BOLD, itemView.context.resources)
                    }
                    fullColWidth += ICON_SIZE
                    if (column.image != null) {
                        fullColWidth += IMAGE_SIZE
                    }
                    if (fullColWidth > (baseWidthOfColumns[index] ?: 0F)) {
                        baseWidthOfColumns[index] = fullColWidth
                    }

                    if (column.visibility == TableColumnVisibility.Optional) {
                        optionalColumnIndexes[optionalIndex] = index
                        optionalIndex++
                    } else if (column.visibility == TableColumnVisibility.Truncate) {
                        truncateColumnIndexes[truncateIndex] = index
                        truncateIndex++
                    }
                }
            }

            return Triple(baseWidthOfColumns, optionalColumnIndexes, truncateColumnIndexes)
        }

        /**
         * Sums the widths whose index is not listed as optional, counting null widths as zero.
         */
        private fun calculateRowWidthWithoutOptionalColumns(columnWidths: Array<Float?>, optionalColumns: Array<Int?>): Float {
            var rowWidthWithoutOptional = 0F
            columnWidths.filterIndexed { index, fl -> !optionalColumns.contains(index) }
                    .forEach {
                        rowWidthWithoutOptional += (it ?: 0F)
                    }

            return rowWidthWithoutOptional
        }

        /**
         * Sums the widths of the listed truncate columns. calculateColumnsToDisplay uses this
         * total as the base of its shrink factor.
         */
        private fun calculateCompleteWidthOfTruncatableColumns(columnWidths: Array<Float?>, truncatableColumns: Array<Int?>): Float {
            return columnWidths.filterIndexed { index, fl ->
                truncatableColumns.contains(index)
            }.map { it ?: 0F }.sum()
        }
    }
}
