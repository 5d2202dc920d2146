/*
 * Shows a live barcode scanner and, under it, the goods the presenter resolves for the last
 * scanned code, with controls to change its cart count, toggle favorite, apply its first promotion
 * and open details, gifts or promo. Each newly decoded code vibrates the device, goes to
 * ScanBarcodePresenter.onBarcodeScanned and appears as status text. The presenter answers through
 * the ScanBarcodeView callbacks such as showGood, hideGood, showCart and showScanner/hideScanner.
 * The Goods held in the binding is the state that every click handler reads. A screen-bright wake
 * lock is created in onCreate, acquired in onResume and released in onPause, in step with resuming
 * and pausing the camera.
 */
package gb.cydatra.pro.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.ViewfinderView
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.FragmentScanBarcodeBinding
import gb.cydatra.pro.model.database.dbo.Action
import gb.cydatra.pro.model.database.dbo.Goods
import gb.cydatra.pro.model.dto.CartDTO
import gb.cydatra.pro.model.enums.GoodSection
import gb.cydatra.pro.presentation.presenter.ScanBarcodePresenter
import gb.cydatra.pro.ui.view.CountControlView
import listeners.OpenActionListener
import gb.cydatra.pro.utils.PermissionHelper
import base.BaseFragment
import utils.GoodsImageLoader
import utils.RatingFormatter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import views.ScanBarcodeView
import app.di.ClientComponent
import logging.Logger
import java.text.DecimalFormat

@Suppress("TooManyFunctions")
class ScanBarcodeFragment : BaseFragment(),
    ScanBarcodeView,
    CountControlView.CountChangeListener {

    @InjectPresenter
    lateinit var scanBarcodePresenter: ScanBarcodePresenter

    private lateinit var clientComponent: ClientComponent

    /**
     * Last code passed to the presenter. It starts empty, so the first non-null decode is
     * accepted, and nothing here resets it.
     */
    private var scannedCode = ""
    /**
     * Set in onCreate, which is why onResume and onPause reach it through safe calls.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * One-fractional-digit pattern handed to RatingFormatter for the rating average.
     */
    private val priceFormat = DecimalFormat("0.0")
    private lateinit var binding: FragmentScanBarcodeBinding

    companion object {
        private const val PERMISSIONS_REQUEST_CAMERA = 2

        @JvmStatic
        fun newInstance() = ScanBarcodeFragment()
    }

    // Repeated results for the same code are ignored until another code is scanned
    private val scanCallback = object : BarcodeCallback {

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) = Unit

        // The presenter is notified before scannedCode is updated, and the status line shows the
        // raw decoded string.
        override fun barcodeResult(result: BarcodeResult) {
            if (result.text != null && result.text != scannedCode) {
                vibrate()
                scanBarcodePresenter.onBarcodeScanned(result.text)
                barcodeView.setStatusText(result.text)
                scannedCode = result.text
            }
        }
    }

    /**
     * provideScanBarcodePresenter reads this lateinit field, so this must run before the presenter
     * is provided or the access throws.
     */
    override fun injectDependencies() {
        clientComponent = appComponent.clientComponent
    }

    /**
     * Called from the binder's providePresenter to build the presenter from the client component.
     */
    @ProvidePresenter
    fun provideScanBarcodePresenter(): ScanBarcodePresenter =
        clientComponent.scanBarcodePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only creates the lock, and requireActivity makes this rely on the fragment already being
        // attached.
        acquireWakeLock()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_scan_barcode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is lateinit, and the handlers below, onResume and onPause all use it, so they
        // assume onViewCreated has already run.
        binding = FragmentScanBarcodeBinding.bind(view)
        // Decoding is started right after the request, and the permission answer arrives later in
        // onRequestPermissionsResult.
        requestCameraPermission()
        setupScanner()
        setupListeners()
    }

    private fun setupListeners() {
        binding.cartBar.setWithBackground(true)
        binding.cartBar.attachMvpDelegate(mvpDelegate)
        binding.itemGoods.setOnClickListener { openGoodsDetails(it) }
        binding.noActionsText.setOnClickListener { addSelectedActionToCart(it) }
        binding.cartBar.setOnOpenActionClickListener(OpenActionListener(this))
        binding.cartBar.setOnOpenGiftsClickListener { onOpenGiftsClick() }
        binding.countControl.setCountChangeListener(this)
        binding.countControl.setOnExpandListener { onExpandChanged(it) }
        binding.favoriteCheckBox.setOnClickListener { onFavoriteToggled(it) }
        // promoButton is nullable, so it exists only in some layout variants, and its listener is
        // attached only for the wide layout.
        if (isWideLayout()) {
            binding.promoButton?.setOnClickListener { onOpenPromoClick(it) }
        }
    }

    private fun openGoodsDetails(view: View) {
        val goods = binding.goods
        // Does nothing when no goods is shown or there is no fragmentPresenter.
        if (goods != null && fragmentPresenter != null) {
            val code: String = goods.vendorCode
            scanBarcodePresenter.scannedCode = code
            fragmentPresenter?.openGood(
                goods.vendorCode, goods.id, GoodSection.BARCODE, false,
                false, false
            )
        }
    }

    private fun addSelectedActionToCart(view: View) {
        val goods = binding.goods
        if (goods != null) {
            // Takes the first entry of actionList, and the cart is opened after applyPromotion
            // returns.
            val action = goods.actionList[0]
            applyAction(action)
            fragmentPresenter?.openCart(null, false, true, true, true)
        }
    }

    private fun applyAction(action: Action) {
        scanBarcodePresenter.applyPromotion(action)
    }

    private val viewFinder: ViewfinderView
        get() = binding.barcodeView.viewFinder

    private val barcodeView: DecoratedBarcodeView
        get() = binding.barcodeView

    @Suppress("MagicNumber")
    private fun setLaserVisible(isVisible: Boolean) {
        viewFinder.setLaserVisibility(isVisible)
    }

    private fun onOpenGiftsClick() {
        clearFocus()
        fragmentPresenter?.openGifts()
    }

    private fun requestCameraPermission() {
        PermissionHelper.request(activity, Manifest.permission.CAMERA, PERMISSIONS_REQUEST_CAMERA)
    }

    private fun onExpandChanged(isExpanded: Boolean) {
        // INVISIBLE rather than GONE keeps the price area's space while the count control is
        // expanded.
        binding.priceLayout.visibility = if (isExpanded) View.INVISIBLE else View.VISIBLE
    }

    private fun onOpenPromoClick(view: View) {
        clearFocus()
        fragmentPresenter?.openPromo()
    }

    @SuppressLint("InvalidWakeLockTag")
    private fun acquireWakeLock() {
        val activity: Activity = requireActivity()
        val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // SCREEN_BRIGHT_WAKE_LOCK is deprecated in the SDK but keeps the screen on and bright
        // while the lock is held.
        @Suppress("DEPRECATION")
        wakeLock =
            pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "scan_wake_lock")
    }

    private fun onFavoriteToggled(view: View) {
        // The checkbox already holds its new state when the click arrives, so checked means add
        // and unchecked means remove, and the local flag follows the presenter call.
        val isFavorite: Boolean = (view as CheckBox).isChecked
        val goods = binding.goods
        if (goods != null) {
            if (isFavorite) {
                scanBarcodePresenter.addToFavorites(goods.vendorCode)
            } else {
                scanBarcodePresenter.removeFromFavorites(goods.vendorCode)
            }
            goods.isFavorite = isFavorite
        }
    }

    private fun hideScanner() {
        // The camera is resumed here only while the fragment is resumed, and otherwise onResume
        // resumes it.
        if (isResumed) {
            barcodeView.resume()
        }
        binding.cameraNotConnectionImage.visibility = View.GONE
        binding.cameraNotConnectionText.visibility = View.GONE
    }

    // Pauses the camera while the overlay is shown
    private fun showScanner() {
        barcodeView.pause()
        binding.cameraNotConnectionImage.visibility = View.VISIBLE
        binding.cameraNotConnectionText.visibility = View.VISIBLE
    }

    private fun setupScanner() {
        // Clears any old status text, and continuous decoding sends every result to scanCallback.
        barcodeView.setStatusText("")
        barcodeView.decodeContinuous(scanCallback)
        setMaskColor(null)
        setLaserVisible(true)
    }

    override fun showCart(cartDTO: CartDTO) {
        // The cart bar gets a background only while the cart is empty.
        if (cartDTO.isEmpty()) {
            binding.cartBar.setWithBackground(true)
        } else {
            binding.cartBar.setWithBackground(false)
        }
        binding.cartBar.setCartDTO(cartDTO)
    }

    override fun onCartLoadFailed(throwable: Throwable) {
        // Failure is only logged, so the cart bar keeps whatever it showed before.
        Logger.log("onLoadCartFailed")
    }

    override fun setCountVisible(isVisible: Boolean) {
        binding.countControl.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCountChanged(count: Float) {
        val goods = binding.goods
        // Skipped when no goods is shown or it has no cart entry, and otherwise the new count goes
        // to both the cart bar presenter and this screen's presenter.
        if (goods != null && goods.cartGoods != null) {
            binding.countControl.count = count
            goods.setupToCart(count)
            binding.cartBar.cartBarPresenter.updateCartGoods(goods.cartGoods)
            scanBarcodePresenter.updateCartGoods(goods.cartGoods)
        }
    }

    /**
     * The position is ignored, and both overloads delegate to the private no-argument versions.
     */
    override fun showScanner(position: Int) {
        showScanner()
    }

    override fun hideScanner(position: Int) {
        hideScanner()
    }

    override fun showGood(goods: Goods) {
        binding.containerItemNotFound.visibility = View.GONE
        // Once stored, this goods is what the click handlers and onResume act on.
        binding.goods = goods
        binding.cartBar.setIsShowBorder(true)
        binding.countControl.setQuantum(goods.quantum)
        binding.countControl.setMaxValue(goods.maxCount)
        binding.countControl.setUnit(goods.unit)
        // Quantum, maximum and unit are set before the count, which comes from the goods' cart
        // entry.
        binding.countControl.count = goods.cartGoods.count
        binding.containerItemFound.visibility = View.VISIBLE
        GoodsImageLoader.load(goods, binding.image)
        // Shown only with at least one rating on a non-wide layout, so a ratingsCount of 0 hides
        // the row.
        if (goods.ratingsCount > 0 && !isWideLayout()) {
            binding.ratingContent?.visibility = View.VISIBLE
            binding.ratingText?.text = RatingFormatter.format(priceFormat, goods.ratingAverage)
        } else {
            binding.ratingContent?.visibility = View.GONE
        }
    }

    override fun hideGood() {
        // With goods null, the click handlers and onResume skip their work.
        binding.goods = null
        binding.cartBar.setIsShowBorder(false)
        binding.containerItemNotFound.visibility = View.VISIBLE
        binding.containerItemFound.visibility = View.INVISIBLE
    }

    override fun showError(throwable: Throwable) {
        handleError(throwable)
    }

    override fun setupScreen() {
        applyDefaultScreenSetup()
    }

    override fun onResume() {
        super.onResume()
        // Acquires the lock and resumes the camera, then reloads any shown goods by vendor code
        // before reloadData.
        wakeLock?.acquire()
        barcodeView.resume()
        val goods = binding.goods
        if (goods != null) {
            scanBarcodePresenter.loadGood(goods.vendorCode)
        }
        reloadData()
    }

    private fun setMaskColor(view: View?) {
        // Semi-transparent grey with alpha 100 of 255 and equal red, green and blue components.
        viewFinder.setMaskColor(Color.argb(100, 100, 100, 100))
    }

    private fun vibrate() {
        // API 26 and up use a 150 ms one-shot at amplitude 10 on the 1 to 255 scale, and older
        // devices use the duration-only call with the same 150 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrator: Vibrator =
                requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VibrationEffect.createOneShot(150, 10))
        } else {
            val vibrator =
                requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(150)
        }
    }

    override fun onPause() {
        // The reverse of onResume: release the cart bar presenter, stop the camera and drop the
        // wake lock, then call super last.
        binding.cartBar.releasePresenter()
        barcodeView.pause()
        wakeLock?.release()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Other request codes are ignored, and the camera result goes to the base handler with the
        // title and rejection message strings.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            handlePermissionResult(
                requestCode,
                permissions,
                grantResults,
                getString(R.string.permission_camera_title),
                getString(R.string.request_barcode_rejected)
            )
        }
    }
}
