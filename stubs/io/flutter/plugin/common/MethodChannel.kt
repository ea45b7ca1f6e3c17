// Stand-in for the Flutter engine's MethodChannel, which can't be had here: the one interface called.
package io.flutter.plugin.common

class MethodChannel {
    /**
     * Flutter's Result also declares error and notImplemented.
     */
    interface Result {
        fun success(result: Any?)
    }
}
