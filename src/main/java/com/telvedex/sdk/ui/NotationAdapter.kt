/*
 * Lists the notations from MediaNotationManager as selectable buttons for one Media and marks the
 * ones that media already has. Tapping a button on non-asset media subscribes to
 * notationManager.createApplyObservable. Each result is pushed to the subject that
 * getButtonClickedObservable exposes, then handed to the callback built in onCreateViewHolder,
 * which updates media.notation and redraws all rows. The row count and each row's notation come
 * from notationManager by position, and swapMedia changes which Media the selection state is read
 * from.
 */
package com.telvedex.sdk.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.telvedex.sdk.LayoutIds
import com.telvedex.sdk.ViewIdResources
import com.telvedex.sdk.manager.MediaNotationManager
import com.telvedex.sdk.model.Media
import com.telvedex.sdk.model.Notation

import timber.log.Timber

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class NotationAdapter(private val notationManager: MediaNotationManager, private var media: Media) :

        RecyclerView.Adapter<NotationAdapter.NotationViewHolder>() {

    /**
     * A PublishSubject gives each subscriber only the results emitted after it subscribes, with no
     * replay of earlier taps.
     */
    private val viewClickSubject: PublishSubject<MediaNotationManager.NotationResult> = PublishSubject.create()

    fun getButtonClickedObservable(): Observable<MediaNotationManager.NotationResult> {
        return viewClickSubject
    }

    override fun getItemCount(): Int {
        return notationManager.getNotationCount()
    }

    /**
     * A null argument is ignored, so the adapter keeps showing the current media.
     */
    fun swapMedia(media: Media?) {

        if (media != null) {
            this.media = media
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: NotationViewHolder, i: Int) {
        holder.bind(media, notationManager, viewClickSubject, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): NotationViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Keeps the media's notation in line with the response of a tapped notation.
        return NotationViewHolder(layoutInflater, parent, { notationResult ->
            when {
                // A result that is not cleared, with text X, sets the notation to X. A cleared
                // result, when the current notation counts as "other", sets it to
                // removeOtherNotation(media.url). Any other cleared result leaves it unchanged.
                !notationResult.isCleared -> media.notation = notationResult.text
                notationManager.containsOther(media.notation) -> media.notation = notationManager.removeOtherNotation(media.url)
                else -> {
                }
            }
            notifyDataSetChanged()
        })
    }

    /**
     * Ids are just positions, so an id follows the row slot and not the notation in it.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * The callback lets the holder update adapter state without holding a reference to the
     * adapter.
     */
    class NotationViewHolder(inflater: LayoutInflater, parent: ViewGroup, val onShouldUpdateDataSet: (notationResult: MediaNotationManager.NotationResult) -> Unit) :

            RecyclerView.ViewHolder(inflater.inflate(LayoutIds.form_multi_select, parent, false)) {

        private val notationButton: AppCompatButton = itemView.findViewById(ViewIdResources.form_multi_select_item)
        private val selectedCheck: ImageView = itemView.findViewById(ViewIdResources.check_mark)

        fun bind(media: Media, notationManager: MediaNotationManager, viewClickSubject: PublishSubject<MediaNotationManager.NotationResult>, i: Int) {

            val notation: Notation = notationManager.getNotation(i)
            // An invalid notation gives an empty, unselected, disabled button with its listener
            // cleared, so a recycled holder keeps no earlier row's state.
            if (!notation.isValid) {
                notationButton.text = ""
                notationButton.isSelected = false
                selectedCheck.visibility = View.GONE
                notationButton.setOnClickListener(null)
                notationButton.isEnabled = false
                return
            }
            val title: String = notation.title

            notationButton.text = title
            notationButton.isSelected = notationManager.containsNotation(media, title)
            selectedCheck.visibility = if (notationButton.isSelected) View.VISIBLE else View.GONE

            // Asset media is read-only: its buttons are disabled and get no listener, though the
            // check marks still show.
            when (media.isAssetMedia) {
                false -> {
                    notationButton.isEnabled = true
                    notationButton.setOnClickListener { view ->
                        val observer: Observer<MediaNotationManager.NotationResult> = object : Observer<MediaNotationManager.NotationResult> {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(notationResponse: MediaNotationManager.NotationResult) {
                                // Outside subscribers get the result before the callback changes
                                // media.notation and triggers the redraw.
                                viewClickSubject.onNext(notationResponse)
                                onShouldUpdateDataSet(notationResponse)
                            }

                            override fun onError(e: Throwable) {
                                // Errors are only logged, so the row stays as it was and nothing
                                // is redrawn.
                                Timber.e(e)
                            }

                            override fun onComplete() {
                            }
                        }
                        // Each tap starts a new subscription for the title captured at bind time.
                        notationManager.createApplyObservable(media, title).subscribe(observer)
                    }
                }
                else -> notationButton.isEnabled = false
            }
        }
    }
}
