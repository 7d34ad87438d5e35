package com.ralvotro.trunk.base.interator

import com.ralvotro.trunk.base.exception.IError
import com.ralvotro.trunk.base.functional.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * class representing individual business use cases. Implement this class with a new business use case
 * and then just run model together with your required parameter(-s).
 *
 * ---------------------------------------------------------------------------------------------------------------
 *
 * 转换业务用例类, 使用传递进来的参数, 执行业务用例并将其返回.
 *
 *     [Req] the Type of params, use [None] if u have no parameters.
 *     [Response] the Type of response.
 *     [run] is executed on [Dispatchers.IO], its result is passed to onResult on [Dispatchers.Main].
 */
abstract class UseCase<Req, Response> {
    class None


    abstract suspend fun run(params: Req): Either<IError, Response>

    operator fun invoke(params: Req, onResult: (Either<IError, Response>) -> Unit = {}) {
        // run starts at once on IO, and both coroutines live in GlobalScope, so they outlive the
        // caller.
        val model = GlobalScope.async(Dispatchers.IO) { run(params) }
        // await suspends until run finishes, so onResult always runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) { onResult(model.await()) }
    }

}
