/*
 * Supplies creation extras for lazy view-model creation: the producer's result if a producer is
 * given, otherwise the host activity's default extras, read at call time.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()?.let { invoke ->
            invoke
        } ?: run {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
