/*
 * Adapts FragmentComposeBinding.inflate into a three-argument function value, so it can be
 * assigned where a fragment expects its binding inflater.
 */
package app.fenmenia

import android.view.LayoutInflater
import android.view.ViewGroup
import gb.cydatra.pro.databinding.FragmentComposeBinding

internal object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentComposeBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentComposeBinding = FragmentComposeBinding.inflate(inflater, parent, attachToParent)
}
