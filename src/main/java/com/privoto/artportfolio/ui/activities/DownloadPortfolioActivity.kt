/*
 * Hosts the export screen for one portfolio passed in the intent. It fills a cover and an image
 * grid from that portfolio, wires styling controls and popup menus to listener objects built with
 * this activity, and exports the result as a PDF or an image. onCreate applies the stored theme,
 * loads the column count and only then builds the views, and onResume restarts the screen if the
 * theme setting has changed. An export goes from the storage permission request to the progress
 * overlay, then a background render task, then a result alert that hides the overlay again.
 */
package com.privoto.artportfolio.ui.activities

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ResourceIds
import app.model.summary.PortfolioSummary
import app.ui.adapter.PortfolioImagesAdapter
import app.ui.editname.DownloadView
import app.ui.menu.AlignMenu
import app.ui.menu.AuthorMenu
import app.ui.menu.ImageRowsMenu
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.privoto.artportfolio.app.animation.PreferenceStore
import com.privoto.artportfolio.pro.R
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.kotlin.powerMenu
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import jp.wasabeef.glide.transformations.CropCircleTransformation
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import java.io.File

class DownloadPortfolioActivity : AppCompatActivity(), DownloadView {
	/**
	 * The getter is exposed to the JVM as getLayoutKey, and the preference under this key holds
	 * the image column count.
	 */
	@get:JvmName("getLayoutKey")
	val rowsKey = "rows"
	/**
	 * Holds the permission subscription so that onDestroy can cancel it.
	 */
	private val disposables = CompositeDisposable()
	/**
	 * This stays 0 until loadColumns runs, and setupRecyclerView uses it as the grid span count,
	 * which GridLayoutManager rejects below 1.
	 */
	private var imageColumns = 0
	/**
	 * This is the style resource applied in onCreate, and onResume compares it with the stored
	 * value to detect a theme change.
	 */
	private var theme = 0
	/**
	 * Read from the extra portfolio_to_pass and may be null, in which case onCreate finishes the
	 * activity but still builds the views.
	 */
	private var portfolio: PortfolioSummary? = null
	private lateinit var rxPermissions: RxPermissions
	lateinit var adapter: PortfolioImagesAdapter
	/**
	 * Both layout managers are kept so that code reaching them through the companion object can
	 * switch the RecyclerView between them.
	 */
	private var gridLayoutManager: GridLayoutManager? = null
	private var staggeredLayoutManager: StaggeredGridLayoutManager? = null

	/**
	 * Each delegate builds its own PowerMenu from the named factory class on first access, so the
	 * two AlignMenu fields are separate menus.
	 */
	private val alignTitleMenu: PowerMenu by powerMenu<AlignMenu>()

	private val alignAuthorNameMenu: PowerMenu by powerMenu<AlignMenu>()

	private val authorNameMenu: PowerMenu by powerMenu<AuthorMenu>()

	private val imageRowsMenu: PowerMenu by powerMenu<ImageRowsMenu>()

	private fun loadColumns() {
		// Defaults to 3 columns when nothing is stored.
		imageColumns = PreferenceStore.getInt(rowsKey, 3)
	}

	private fun setupViews() {
		// The stored user image is loaded with a circular crop into the artist avatar.
		val userImageRequest = Glide.with(this).load(PreferenceStore.getString("userimage", ""))
		userImageRequest.transform(CropCircleTransformation())
		userImageRequest.into(findViewById<ImageView>(ResourceIds.imageArtistWithImage))

		findViewById<FrameLayout>(ResourceIds.dragView).setOnClickListener(StylingSheetToggleListener(this))
		findViewById<LinearLayout>(ResourceIds.includeCoverBtn).setOnClickListener(CoverToggleListener(this))
		findViewById<LinearLayout>(ResourceIds.includeCoverImageBtn).setOnClickListener(CoverImageToggleListener(this))
		findViewById<LinearLayout>(ResourceIds.alignCoverTitleBtn).setOnClickListener(AlignCoverTitleListener(this))
		alignTitleMenu.setOnMenuItemClickListener(CoverAlignItemListener<Any>(this))

		findViewById<LinearLayout>(ResourceIds.includeAuthorBtn).setOnClickListener(IncludeAuthorListener(this))
		authorNameMenu.setOnMenuItemClickListener(AuthorMenuListener<Any>(this))

		findViewById<LinearLayout>(ResourceIds.alignAuthorBtn).setOnClickListener(AlignAuthorClickListener(this))
		alignAuthorNameMenu.setOnMenuItemClickListener(ArtistAlignMenuListener<Any>(this))

		findViewById<LinearLayout>(ResourceIds.includePortfolioTitleBtn).setOnClickListener(TitleSwitchClickListener(this))
		findViewById<LinearLayout>(ResourceIds.includePortfolioDetailsBtn).setOnClickListener(DetailsSwitchClickListener(this))
		findViewById<TextView>(ResourceIds.coverStyleText).setOnClickListener(CoverStyleClickListener(this))
		findViewById<TextView>(ResourceIds.generalStyleText).setOnClickListener(GeneralStyleClickListener(this))
		findViewById<LinearLayout>(ResourceIds.numberOfColumnsBtn).setOnClickListener(ColumnsButtonClickListener(this))
		imageRowsMenu.setOnMenuItemClickListener(ColumnsMenuItemListener<Any>(this))

		// The text fields are filled only when a portfolio is present.
		portfolio?.let {
			findViewById<TextView>(ResourceIds.textViewName).setText(it.name)
			findViewById<TextView>(ResourceIds.textViewNameCover).setText(it.name)
			// A null or empty description hides the field completely instead of leaving a blank
			// line.
			if (it.description == null || it.description?.isEmpty()!!) {
				findViewById<TextView>(ResourceIds.textViewDescription).visibility = View.GONE
			} else {
				findViewById<TextView>(ResourceIds.textViewDescription).visibility = View.VISIBLE
				findViewById<TextView>(ResourceIds.textViewDescription).setText(it.description)
			}
			// A year of 0 picks the format with only the image count, so 12 images and no year
			// show just the count, while a nonzero year is passed as a second format argument.
			if (it.year == 0) {
				findViewById<TextView>(ResourceIds.textViewValues).setText(getString(R.string.label_n_photos_value_viewpager, it.images.size))
			} else {
				findViewById<TextView>(ResourceIds.textViewValues).setText(getString(R.string.label_values_viewpager, it.images.size, it.year))
			}
		}

		findViewById<EditText>(ResourceIds.textViewArtist).setOnClickListener(ArtistNameClickListener(this))
		findViewById<LinearLayout>(ResourceIds.containerArtistWithImage).setOnClickListener(ArtistWithImageClickListener(this))
		findViewById<LinearLayout>(ResourceIds.colorBtn).setOnClickListener(ColorsButtonClickListener(this))
		// This runs after onCreate has loaded imageColumns, since both the adapter and the grid
		// read it.
		setupRecyclerView()
		findViewById<FloatingActionButton>(ResourceIds.floatingActionButton).setOnClickListener(DownloadActionListener(this))
		findViewById<ImageView>(ResourceIds.backButton).setOnClickListener(BackPressListener(this))
		Glide.with(this).load(portfolio?.mainPhoto?.url)
				.into(findViewById<ImageView>(ResourceIds.coverImage))
	}

	private fun scrollToTop() {
		val scrollView = findViewById<NestedScrollView>(ResourceIds.scrollViewPortfolio)
		// Animates the scroll instead of jumping, and the ?. covers a layout that lacks the scroll
		// view.
		scrollView?.smoothScrollTo(0, 0)
	}

	private fun scrollToTopLater() {
		// Posting queues the scroll on the view's message queue, so it runs after work already
		// pending there, such as a relayout after the grid changes.
		findViewById<NestedScrollView>(ResourceIds.scrollViewPortfolio)?.post(ScrollToTopRunnable(this))
	}

	private fun updateArtistLabels() {
		// Both labels read username and fall back to the hint text. The editable field wraps the
		// name in the by_artist format while the avatar label shows it plain. Because this runs
		// from onResume, a name changed elsewhere appears when the user returns.
		findViewById<EditText>(ResourceIds.textViewArtist).setText(getString(R.string.by_artist, PreferenceStore.getString("username", getString(R.string.hint_user_name))))
		findViewById<TextView>(ResourceIds.textViewArtistWithImage).setText(PreferenceStore.getString("username", getString(R.string.hint_user_name)))
	}

	private fun setupRecyclerView() {
		adapter = PortfolioImagesAdapter(this, portfolio, imageColumns)
		// Nested scrolling is off so the list moves with the enclosing NestedScrollView rather
		// than scrolling on its own.
		findViewById<RecyclerView>(ResourceIds.recyclerViewImages).setNestedScrollingEnabled(false)
		// Both managers and a new adapter are built on every call, replacing any earlier ones.
		gridLayoutManager = GridLayoutManager(this, imageColumns)
		staggeredLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
		// Fewer than four columns use a plain grid; exactly four switches to a two-span staggered grid
		if (imageColumns < 4) {
			findViewById<RecyclerView>(ResourceIds.recyclerViewImages).layoutManager = gridLayoutManager
		} else if (imageColumns == 4) {
			findViewById<RecyclerView>(ResourceIds.recyclerViewImages).layoutManager = staggeredLayoutManager
		}
		findViewById<RecyclerView>(ResourceIds.recyclerViewImages).itemAnimator = DefaultItemAnimator()
		findViewById<RecyclerView>(ResourceIds.recyclerViewImages).adapter = adapter
	}

	private fun buildDownloadDialog() {
		val dialog = Dialog(this)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		// A transparent window background leaves only the inflated layout's own drawing visible.
		dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

		val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val parent: ViewGroup? = null
		// No parent is given, so the root element's layout parameters are not resolved against a
		// container.
		val dialogView: View? = inflater.inflate(R.layout.dialog_download_options, parent, false)
		dialog.setContentView(dialogView)
		// Both option listeners receive the dialog as well as the activity.
		dialogView?.findViewById<TextView>(ResourceIds.downloadAsPDF)?.setOnClickListener(DownloadAsPdfClickListener(this, dialog))
		dialogView?.findViewById<TextView>(ResourceIds.downloadAsImage)?.setOnClickListener(DownloadAsImageClickListener(this, dialog))
		dialog.show()
	}

	override fun finish() {
		super.finish()
		// This runs on every finish, including the restart in recreateIfThemeChanged, where the
		// later overridePendingTransition(0, 0) replaces it.
		overridePendingTransition(0, R.anim.slide_to_bottom)
	}

	override fun onBackPressed() {
		val behavior = BottomSheetBehavior.from(findViewById<LinearLayout>(ResourceIds.stylingContainer))
		// An expanded styling sheet is collapsed first, and only a back press with the sheet not
		// expanded leaves the screen.
		if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
			val from = BottomSheetBehavior.from(findViewById<LinearLayout>(ResourceIds.stylingContainer))
			from.state = BottomSheetBehavior.STATE_COLLAPSED
		} else {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Slides the screen in from the bottom, matching the slide out in finish.
		overridePendingTransition(R.anim.slide_from_bottom, R.anim.none)

		PreferenceStore.init(this)
		theme = PreferenceStore.getInt("theme", R.style.DarkGrayTheme)
		// setTheme has to run before setContentView for the inflated views to take on the theme.
		setTheme(theme)

		requestWindowFeature(Window.FEATURE_NO_TITLE)
		// Both window settings must be applied before setContentView.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
		setContentView(R.layout.activity_download_portfolio)

		rxPermissions = RxPermissions(this)

		portfolio = intent.getParcelableExtra("portfolio_to_pass")
		if (portfolio == null) {
			// finish does not return from onCreate, so loadColumns and setupViews still run with a
			// null portfolio.
			finish()
		}

		// loadColumns must come before setupViews because setupRecyclerView reads imageColumns.
		loadColumns()
		setupViews()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Cancels any permission request still pending so its consumers are not called on a
		// destroyed activity.
		disposables.dispose()
	}

	override fun onResume() {
		super.onResume()
		recreateIfThemeChanged()
		// The artist labels are refreshed on every resume, after any theme restart has been
		// started.
		updateArtistLabels()
	}

	private fun recreateIfThemeChanged() {
		// When the stored theme differs from the one applied in onCreate, the screen restarts with
		// the same portfolio extra. finish runs before startActivity, and the zero transition
		// hides the swap.
		if (theme != PreferenceStore.getInt("theme", R.style.DarkGrayTheme)) {
			finish()
			val intent = Intent(this, DownloadPortfolioActivity::class.java)
			intent.putExtra("portfolio_to_pass", portfolio)
			startActivity(intent)
			overridePendingTransition(0, 0)
		}
	}

	private fun showPdfResultDialog(file: File) {
		// Hides the overlay shown by startExport before the result is presented.
		findViewById<RelativeLayout>(ResourceIds.progressView).visibility = View.GONE
		// PdfOpenSheetAction builds the alert's contents from the exported file.
		alert(getString(R.string.portfolio_download_pdf_description), getString(R.string.portfolio_download_title_success), PdfOpenSheetAction(this, file) as (AlertBuilder<DialogInterface>.() -> Unit)).show()
	}

	private fun startExport(saveAsPdf: Boolean) {
		// The overlay stays visible until showPdfResultDialog or showPngResultDialog hides it.
		findViewById<RelativeLayout>(ResourceIds.progressView).visibility = View.VISIBLE
		// doAsync runs the render task off the main thread with no exception handler, and
		// saveAsPdf selects the output format.
		doAsync(null, PortfolioRenderTask(this, saveAsPdf) as (AnkoAsyncContext<DownloadPortfolioActivity>.() -> Unit))
	}

	private fun setViewVisible(isVisible: Boolean, view: View) {
		// GONE, unlike INVISIBLE, also removes the view from layout.
		view.visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	private fun showPngResultDialog(file: File) {
		// Hides the overlay the same way as showPdfResultDialog before showing the image result
		// alert.
		findViewById<RelativeLayout>(ResourceIds.progressView).visibility = View.GONE
		alert(getString(R.string.portfolio_download_png_description), getString(R.string.portfolio_download_title_success), PngOpenSheetAction(this, file) as (AlertBuilder<DialogInterface>.() -> Unit))
				.show()
	}

	/**
	 * saveAsPdf is handed to the result consumer so the chosen export mode survives the permission
	 * prompt.
	 */
	private fun requestStorageAccess(saveAsPdf: Boolean) {
		// The subscription is kept in disposables, and errors go to ErrorToastConsumer instead of
		// the result consumer.
		disposables.add(rxPermissions
				.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(PermissionResultConsumer<Any>(this, saveAsPdf), ErrorToastConsumer<Any>(this)))
	}

	private fun showDownloadOptions() {
		// A new dialog is built on each call.
		buildDownloadDialog()
	}

	/**
	 * Despite the name, each call does a fresh findViewById and returns null for an id that is not
	 * in the layout.
	 */
	fun getCachedView(id: Int): View? = findViewById(id)

	// The members the Java helpers reach the activity through.
	companion object {
		// Each entry takes the activity explicitly and forwards to its private member.
		@JvmStatic fun peekAlignTitleMenu(a: DownloadPortfolioActivity) = a.alignTitleMenu
		@JvmStatic fun peekAlignAuthorNameMenu(a: DownloadPortfolioActivity) = a.alignAuthorNameMenu
		@JvmStatic fun peekAuthorNameMenu(a: DownloadPortfolioActivity) = a.authorNameMenu
		@JvmStatic fun peekImageRowsMenu(a: DownloadPortfolioActivity) = a.imageRowsMenu
		@JvmStatic fun peekImageColumns(a: DownloadPortfolioActivity) = a.imageColumns
		// Only the field changes here, and the adapter and layout manager are not rebuilt.
		@JvmStatic fun setImageColumns(a: DownloadPortfolioActivity, columns: Int) { a.imageColumns = columns }
		@JvmStatic fun peekGridLayoutManager(a: DownloadPortfolioActivity) = a.gridLayoutManager
		@JvmStatic fun peekStaggeredLayoutManager(a: DownloadPortfolioActivity) = a.staggeredLayoutManager
		@JvmStatic fun peekPortfolio(a: DownloadPortfolioActivity) = a.portfolio
		@JvmStatic fun scrollToTopOf(a: DownloadPortfolioActivity) = a.scrollToTop()
		@JvmStatic fun scrollToTopLaterOf(a: DownloadPortfolioActivity) = a.scrollToTopLater()
		@JvmStatic fun setViewVisible(a: DownloadPortfolioActivity, isVisible: Boolean, view: View) = a.setViewVisible(isVisible, view)
		@JvmStatic fun openDownloadOptions(a: DownloadPortfolioActivity) = a.showDownloadOptions()
		@JvmStatic fun requestStorageAccessFor(a: DownloadPortfolioActivity, saveAsPdf: Boolean) = a.requestStorageAccess(saveAsPdf)
		@JvmStatic fun startExport(a: DownloadPortfolioActivity, saveAsPdf: Boolean) = a.startExport(saveAsPdf)
		@JvmStatic fun showPdfResult(a: DownloadPortfolioActivity, file: File) = a.showPdfResultDialog(file)
		@JvmStatic fun showPngResult(a: DownloadPortfolioActivity, file: File) = a.showPngResultDialog(file)
	}
}
