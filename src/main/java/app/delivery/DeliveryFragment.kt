/*
 * Shows a delivery's cars on a MapKit map, one rotating placemark per car, with chips to switch
 * the selected car and a driver card for the selected one. State arrives by two paths: renderState
 * drives loading, placeholders, errors and the shop marker, while onStateUpdate collects stateFlow
 * while the view is started and rebuilds or updates car markers. placemarkMap and car2ChipsMap
 * share autoReference keys, which link map taps, chip checks and viewModel.switchCar. MapKit's
 * start and stop are mirrored in onStart and onStop, and GPS subscriptions are dropped in onPause
 * and restarted in onResume.
 */
package app.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.RotationType
import com.yandex.runtime.image.ImageProvider
import delivery.DeliveryDialog
import app.delivery.DeliveryUiState.DeliveryStatus as PlaceholderStatus
import app.theme.AppTheme
import app.mvi.BaseBindingFragment
import app.mvi.UiEvent2
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.CarChipBinding
import gb.cydatra.pro.databinding.FragmentDeliveryMapNewBinding
import gb.cydatra.pro.domain.model.Delivery
import gb.cydatra.pro.ui.screen.delivery.DeliveryPayload
import gb.cydatra.pro.utils.AppMetricaReporter
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.createRequest
import gb.cydatra.pro.utils.logError
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.AppNavigator

class DeliveryFragment :
    BaseBindingFragment<FragmentDeliveryMapNewBinding, DeliveryUiState, UiEvent2, ContactUiEvent, DeliveryTrackingViewModel>(),
    MapObjectTapListener {

    /**
     * The viewModel factory below reads assistedFactory, so this injection in initViews has to
     * happen before viewModel is first read.
     */
    @Inject
    lateinit var intentStarter: AppNavigator

    @Inject
    lateinit var assistedFactory: PresenterFactory

    /**
     * Whatever class is requested, the factory returns assistedFactory.create(payload) cast to T;
     * here viewModels only asks for DeliveryTrackingViewModel.
     */
    override val viewModel: DeliveryTrackingViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }
    }

    /**
     * The !! throws if the fragment was built without create(), which is what puts ARG_PAYLOAD
     * into the arguments.
     */
    private val payload: DeliveryPayload by lazy { requireArguments().getParcelable(ARG_PAYLOAD)!! }
    /**
     * Reads through binding on every access, so it is only usable while the view exists.
     */
    private val map: com.yandex.mapkit.map.Map
        get() = binding.mapView.map
    /**
     * Holds the shop marker placed by showLocation, not a car marker, so showLocation can remove
     * the previous one.
     */
    private var selectedPlacemark: PlacemarkMapObject? = null
    /**
     * The car currently shown in the driver card; the locate, review and call actions use it, and
     * updateDelivery compares against it to decide whether to refresh the card.
     */
    private var selectedDelivery: Delivery? = null
    /**
     * Makes the camera jump to the selected car only on its first GPS fix; removePlacemarks resets
     * it so a rebuilt map recentres once more.
     */
    private var isCarLocationRequested = false
    /**
     * Keeps the untracked-car alert to one showing per fragment instance, and also suppresses the
     * error text in updateDelivery.
     */
    private var noDeliveryDialogShown = false

    /**
     * Car placemarks keyed by autoReference; the same key is stored as each placemark's userData.
     */
    private val placemarkMap = mutableMapOf<String, PlacemarkMapObject>()
    /**
     * Stays empty when there is exactly one delivery, because showDeliveries then shows text
     * instead of chips; in that case taps and chip checks select nothing.
     */
    private val car2ChipsMap = mutableMapOf<String, Chip>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeliveryMapNewBinding =
        FragmentDeliveryMapNewBinding::inflate

    override val defaultUrl: String get() = requireContext().getString(R.string.url_order_daily_with_fastprint)

    override fun initViews() {
        appComponent.fragmentComponent().inject(this)
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        map.mapObjects.addTapListener(this)
        map.isZoomGesturesEnabled = true
        with(binding) {
            imageViewFirst.setOnClickListener(::onZoomInClick)
            imageViewSecond.setOnClickListener(::onZoomOutClick)
            cardView.setOnClickListener(::onLocateClick)

            detailsBinding.driverDetails.globalEstimationText.setOnClickListener(::onReviewClick)
            detailsBinding.driverDetails.contactButton.setOnClickListener(::onCallClick)
            detailsBinding.chipGroup.setOnCheckedChangeListener(::onChipChecked)

            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent { RenderDialog() }
        }
    }

    /**
     * Visibility is set before the when, so for NO_DELIVERY_FOR_AUTO the placeholder is first made
     * visible and then hide() is called on it.
     */
    override fun renderState(uiState: DeliveryUiState) {
        with(binding) {
            progressBar.isVisible = uiState.isLoading
            group.isVisible = uiState.contentIsVisible
            placeHolder.isVisible = uiState.placeholder != PlaceholderStatus.NONE
        }
        when (uiState.placeholder) {
            PlaceholderStatus.NONE -> {}
            PlaceholderStatus.NO_DELIVERIES -> {
                binding.placeHolder.apply { showEmptyState(); showRetry(::onEmptyRetryClick) }
            }
            PlaceholderStatus.NO_INTERNET -> {
                binding.placeHolder.apply { showNoInternet(); showRetry(::onNoInternetRetryClick) }
            }
            PlaceholderStatus.OTHER -> {
                binding.placeHolder.showErrorWithRetry(::onOtherErrorRetryClick)
            }
            PlaceholderStatus.NO_DELIVERY_FOR_AUTO -> {
                binding.placeHolder.hide()
                if (!noDeliveryDialogShown) {
                    AlertDialog.Builder(requireContext()).setMessage(R.string.car_not_track_info)
                        .setPositiveButton(android.R.string.ok) { _, _ -> onOrderNotTrackingConfirmed() }.show()
                    noDeliveryDialogShown = true
                }
            }
        }
        // Resetting right after processing stops the same error being handled again on the next
        // state emission.
        uiState.error?.let {
            processError(it)
            viewModel.resetError()
        }
        // showLocation ends by calling viewModel.resetStateAction().
        if (uiState.createShopMarker) {
            showLocation(uiState.shopCoordinates)
        }
    }

    override fun handleUiEvent(uiEvent: UiEvent2) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failed MapKit initialisation is only logged and creation continues.
        runCatching { MapKitFactory.initialize(requireContext()) }
            .onFailure { logError(it) }
        // showsDialog belongs to DialogFragment; setting it false makes this fragment embed its
        // view instead of showing a dialog window.
        showsDialog = false
        setHasOptionsMenu(true)
    }

    /**
     * The shop marker has no String userData, so tapping it makes selectChipForPlacemark return
     * false and the tap is not consumed.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        return selectChipForPlacemark(mapObject as PlacemarkMapObject)
    }

    /**
     * GPS subscriptions live only between onResume and onPause; updateAllGps in onResume restarts
     * them.
     */
    override fun onPause() {
        viewModel.disposeAllSubscriptions()
        super.onPause()
    }

    override fun onResume() {
        viewModel.updateAllGps()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started before the map view, and onStop stops them in reverse order.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from the
            // current state when it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect {
                    onStateUpdate(it)
                }
            }
        }
    }

    /**
     * With clearMarkers every car marker and chip is rebuilt and the dialog dismissed; the forEach
     * that follows then recreates placemarks, because placemarkMap is now empty. For example,
     * three cars with GPS produce three new placemarks.
     */
    private fun onStateUpdate(deliveryUiState: CarsUiState) {
        with(deliveryUiState) {
            if (clearMarkers) {
                removePlacemarks()
                showDeliveries(deliveryUiState.cars)
                viewModel.dismissDialog()
            }
            cars.forEach { updateDelivery(it) }
        }
    }

    private fun onEmptyRetryClick(ignored: View) {
        viewModel.reload()
    }

    private fun onNoInternetRetryClick(ignored: View) {
        viewModel.reload()
    }

    private fun onOtherErrorRetryClick(ignored: View) {
        viewModel.reload()
    }

    private fun onOrderNotTrackingConfirmed() {
        AppMetricaReporter.reportEvent(AnalyticsEvent.ORDER_NOT_TRACKING)
        host?.showEmptyState()
    }

    /**
     * One delivery gives only its description text; two or more give one chip each, with a
     * generated id that onChipChecked maps back to autoReference.
     */
    private fun showDeliveries(deliveries: List<Delivery>) {
        binding.detailsBinding.chipGroup.removeAllViews()
        car2ChipsMap.clear()
        binding.detailsBinding.text1.text = ""
        if (deliveries.size == 1) {
            binding.detailsBinding.text1.text = deliveries.first().description
            return
        }
        binding.run {
            deliveries.forEach { delivery ->
                val chip = CarChipBinding.inflate(layoutInflater).root
                chip.id = ViewCompat.generateViewId()
                chip.text = delivery.description
                chip.isChecked = delivery.isSelected
                car2ChipsMap[delivery.autoReference] = chip
                detailsBinding.chipGroup.addView(chip)
            }
        }
    }

    /**
     * Removes the previous shop marker if it is still valid, then adds the new one and moves the
     * camera to it at zoom 10 with a zero-length animation.
     */
    private fun showLocation(location: Pair<Double, Double>) {
        selectedPlacemark?.let {
            if (it.isValid) {
                it.parent.remove(it)
            }
        }
        val point = Point(location.first, location.second)
        selectedPlacemark = binding.mapView.map.mapObjects.addPlacemark(
            point, ImageProvider.fromResource(requireActivity(), R.drawable.map_shop)
        )
        map.move(
            CameraPosition(point, 10.0f, 0.0f, 0.0f),
            Animation(Animation.Type.SMOOTH, 0f),
            null
        )
        viewModel.resetStateAction()
    }

    /**
     * Only car placemarks carry a String userData; the tap still counts as handled when no chip
     * matches, as with a single delivery.
     */
    private fun selectChipForPlacemark(placemark: PlacemarkMapObject): Boolean {
        val autoReference = placemark.userData as? String ?: return false
        car2ChipsMap[autoReference]?.let { chip ->
            binding.detailsBinding.chipGroup.check(chip.id)
        }
        return true
    }

    /**
     * A reviewCount of 0 shows the empty-review string and the stroked icon instead of the rating;
     * the contact group is hidden when the phone is empty.
     */
    private fun showDriverDetails(delivery: Delivery) {
        selectedDelivery = delivery
        binding.detailsBinding.driverDetails.run {
            driverNameText.text = delivery.fullName
            globalEstimationValueText.text = if (delivery.reviewCount == 0) {
                requireContext().getString(R.string.contact_review_empty)
            } else {
                delivery.rating.toString()
            }
            val reviewIcon = if (delivery.reviewCount == 0) {
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_stroked_button)
            } else {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_rounded_positive_button
                )
            }
            driverStatusImage.setImageDrawable(reviewIcon)
            contentGroup.isVisible = delivery.phone.isNotEmpty()
            Glide.with(requireContext()).load(createRequest(delivery.imageUrl))
                .into(driverImage)
        }
    }

    private fun moveCameraToPlacemark(placemark: PlacemarkMapObject) {
        map.move(
            CameraPosition(placemark.geometry, 10.0f, 0.0f, 0.0f),
            Animation(Animation.Type.SMOOTH, 0f),
            null
        )
    }

    /**
     * Selection wins over error: a selected car with an error gets the red icon, an unselected one
     * with an error gets orange, and any other car gets gray.
     */
    private fun updatePlacemarkIcon(placemark: PlacemarkMapObject, isSelected: Boolean, isError: Boolean) {
        placemark.setIcon(
            ImageProvider.fromResource(
                context,
                when {
                    isSelected -> R.drawable.red_placemark
                    isError -> R.drawable.orange_placemark
                    else -> R.drawable.gray_placemark
                }
            )
        )
    }

    /**
     * Changes only the zoom by one step, keeping target, azimuth and tilt, over half a second;
     * onZoomOutClick does the same in the other direction.
     */
    private fun onZoomInClick(ignored: View) {
        val cameraPosition = map.cameraPosition
        map.move(
            CameraPosition(
                cameraPosition.target,
                cameraPosition.zoom + 1,
                cameraPosition.azimuth,
                cameraPosition.tilt
            ),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
    }

    private fun onZoomOutClick(ignored: View) {
        val cameraPosition = map.cameraPosition
        map.move(
            CameraPosition(
                cameraPosition.target,
                cameraPosition.zoom - 1,
                cameraPosition.azimuth,
                cameraPosition.tilt
            ),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null
        )
    }

    /**
     * Does nothing until the selected car has a placemark, which needs at least one GPS fix.
     */
    private fun onLocateClick(ignored: View) {
        selectedDelivery?.let { delivery ->
            placemarkMap[delivery.autoReference]?.let { placemark ->
                moveCameraToPlacemark(placemark)
            }
        }
    }

    private fun onReviewClick(ignored: View) {
        println("review click")
        // The dialog is drawn by RenderDialog from viewModel.readOnlyState.
        selectedDelivery?.let { delivery ->
            setUiAction(ContactUiEvent.ShowDialog(delivery.driverReference))
        }
    }

    private fun onCallClick(ignored: View) {
        callDriver()
    }

    /**
     * Looks up the chip's id in car2ChipsMap to find the autoReference to send to switchCar.
     */
    private fun onChipChecked(ignored: ChipGroup, chipId: Int) {
        car2ChipsMap.entries.find { it.value.id == chipId }?.let {
            viewModel.switchCar(it.key)
        }
    }

    @Composable
    private fun RenderDialog() {
        val state by viewModel.readOnlyState.collectAsStateWithLifecycle()
        AppTheme {
            DeliveryDialog(
                dialog = state.dialog,
                setUiAction = ::setUiAction
            )
        }
    }

    /**
     * Does nothing when no car has been selected yet.
     */
    private fun callDriver() {
        val delivery = selectedDelivery ?: return
        AppMetricaReporter.reportEvent(AnalyticsEvent.DRIVER_CALL)
        intentStarter.dialPhone(requireContext(), delivery.phone)
    }

    /**
     * A car without a placemark gets one only once it has GPS, and new placemarks always start
     * without the error icon; hasError is applied on later updates only.
     */
    private fun updateDelivery(delivery: Delivery) {
        var placemark = placemarkMap[delivery.autoReference]
        if (placemark == null) {
            if (delivery.gps != null) {
                addDeliveryPlacemark(delivery)
            }
        } else {
            updatePlacemarkIcon(placemark, delivery.isSelected, delivery.hasError)
            placemark.setIconStyle(IconStyle().setRotationType(RotationType.ROTATE))
            delivery.gps?.let {
                placemark.geometry = Point(it.latitude.toDouble(), it.longitude.toDouble())
                placemark.setDirection(it.course.toFloat())
            }
        }
        if (delivery.isSelected) {
            // Refresh the driver card only when another car is selected or its reviews changed
            if (selectedDelivery?.autoReference != delivery.autoReference
                || selectedDelivery?.reviewCount != delivery.reviewCount
            ) {
                showDriverDetails(delivery)
                // The lookup is repeated because addDeliveryPlacemark may have just created the
                // placemark above.
                placemark = placemarkMap[delivery.autoReference]
                placemark?.let { moveCameraToPlacemark(it) }
            }
            // The first GPS fix of the selected car recentres the camera once, even when the card
            // was not refreshed.
            if (delivery.gps != null && !isCarLocationRequested) {
                placemark = placemarkMap[delivery.autoReference]
                placemark?.let { moveCameraToPlacemark(it) }
                isCarLocationRequested = true
            }
            // The error text shows only for the selected car, and only while the untracked-car
            // alert has not been shown.
            binding.text.isVisible = delivery.hasError && !noDeliveryDialogShown
        }
    }

    /**
     * Each car gets its own map object collection; its autoReference is kept as userData so taps
     * can be matched to chips.
     */
    private fun addDeliveryPlacemark(delivery: Delivery) {
        val gps = delivery.gps ?: return
        val placemark = map.mapObjects.addCollection().addPlacemark(Point(gps.latitude.toDouble(), gps.longitude.toDouble()))
        updatePlacemarkIcon(placemark, delivery.isSelected, false)
        placemark.setIconStyle(IconStyle().setRotationType(RotationType.ROTATE))
        placemark.userData = delivery.autoReference
        placemarkMap[delivery.autoReference] = placemark
    }

    /**
     * Placemarks already invalidated by MapKit are skipped, because removal goes through their
     * parent.
     */
    private fun removePlacemarks() {
        for (placemark in placemarkMap.values) {
            if (placemark.isValid) {
                placemark.parent.remove(placemark)
            }
        }
        placemarkMap.clear()
        isCarLocationRequested = false
    }

    companion object {
        private const val ARG_PAYLOAD = "payload"

        @JvmStatic
        fun create(payload: DeliveryPayload): DeliveryFragment {
            return DeliveryFragment().apply {
                arguments = bundleOf(ARG_PAYLOAD to payload)
            }
        }
    }
}
