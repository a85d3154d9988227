/*
 * Supplies BluetoothA2dpWrapper as a BluetoothA2dpWrapperImpl built from the Android context plus
 * one dependency resolved by type.
 */
package app.di

import bluetooth.BluetoothA2dpWrapper
import bluetooth.BluetoothA2dpWrapperImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

internal object DataSourceDefinition : Function2<Scope, ParametersHolder, BluetoothA2dpWrapper> {
    /**
     * androidContext() only works once Koin has been started with an Android context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BluetoothA2dpWrapper =
        BluetoothA2dpWrapperImpl(scope.androidContext(), scope.get(null, null))
}
