/*
 * Camera event namespace; Switch has no fields, so only its type carries meaning.
 */
package com.kakao.playball.ui.camera.event

interface CameraEvent {
    class Switch
}
