/*
 * Base type for the report-problem screen bindings. It keeps final references to the twelve views
 * that a subclass constructor supplies: phone, e-mail and comment inputs, the photo FlowLayout and
 * its add button, the submit button, the placeholder, the progress bar and the content container.
 * The static inflate overloads inflate R.layout.fragment_report_problem through
 * ViewDataBinding.inflateInternal, while bind wraps a view tree that is already inflated. Each
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes one.
 */
package gb.cydatra.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import gb.cydatra.pro.R;
import gb.cydatra.pro.ui.view.FixedTextInputEditText;
import gb.cydatra.pro.ui.view.ScreenPlaceHolder;

import org.apmem.tools.layouts.FlowLayout;

public abstract class FragmentReportProblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPhotoButton;

  @NonNull
  public final FixedTextInputEditText comment;

  @NonNull
  public final TextInputLayout commentInput;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FixedTextInputEditText email;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final FixedTextInputEditText phoneNumber;

  @NonNull
  public final FlowLayout photoContainer;

  @NonNull
  public final ScreenPlaceHolder placeHolder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button reportProblemButton;

  /**
   * Parameters arrive in alphabetical field order. Each subclass maps its own slot numbers onto
   * this order, so the same field can come from different slots in different layouts.
   */
  protected FragmentReportProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addPhotoButton, FixedTextInputEditText comment, TextInputLayout commentInput,
      LinearLayout content, FixedTextInputEditText email, TextInputLayout emailInput,
      TextInputLayout phoneInput, FixedTextInputEditText phoneNumber, FlowLayout photoContainer,
      ScreenPlaceHolder placeHolder, ProgressBar progress, Button reportProblemButton) {
    // _localFieldCount sizes the base class's table of observed fields; both report-problem
    // variants pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotoButton = addPhotoButton;
    this.comment = comment;
    this.commentInput = commentInput;
    this.content = content;
    this.email = email;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.phoneNumber = phoneNumber;
    this.photoContainer = photoContainer;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.reportProblemButton = reportProblemButton;
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for that tree, cast
    // to this type.
    return ViewDataBinding.<FragmentReportProblemBinding>inflateInternal(inflater, R.layout.fragment_report_problem, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new tree is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached view that the caller must add to a hierarchy.
    return ViewDataBinding.<FragmentReportProblemBinding>inflateInternal(inflater, R.layout.fragment_report_problem, null, false, component);
  }

  public static FragmentReportProblemBinding bind(@NonNull View view) {
    // This is for views that are already inflated, such as a fragment's view, and uses the default
    // component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportProblemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for this layout id. The cast assumes the view really came
    // from fragment_report_problem.
    return (FragmentReportProblemBinding)bind(component, view, R.layout.fragment_report_problem);
  }
}
