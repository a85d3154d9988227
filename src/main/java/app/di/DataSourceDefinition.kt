package app.di

import bluetooth.BluetoothA2dpWrapper
import bluetooth.BluetoothA2dpWrapperImpl
import j00.b_2
import org.koin.core.scope.Scope

/**
 * The second constructor argument is resolved by type with no qualifier.
 */
internal object DataSourceDefinition : Function2<Scope, w00.a_2, BluetoothA2dpWrapper> {
    override fun invoke(scope: Scope, params: w00.a_2): BluetoothA2dpWrapper =
        BluetoothA2dpWrapperImpl(b_2.b(scope), scope.get(null, null))
}
