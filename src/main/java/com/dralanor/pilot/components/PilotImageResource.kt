package com.dralanor.pilot.components

/**
 * Names an image that ships with the app. The shared code only names it; the platform side paints
 * it through a PilotImageResourceProvider.
 */
interface PilotImageResource
