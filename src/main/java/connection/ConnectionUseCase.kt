/*
 * Declares a single suspend execute operation returning a Boolean wrapped in CommonResult.
 */
package connection

import com.sydarix.qub.common.CommonResult

interface ConnectionUseCase { suspend fun execute(): CommonResult<Boolean> }
