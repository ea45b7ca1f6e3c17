/*
 * Wraps a Flutter MethodChannel.Result, to which tests hand payloads through success.
 */
package K5

import io.flutter.plugin.common.MethodChannel

class f_2(@JvmField val a: MethodChannel.Result)
