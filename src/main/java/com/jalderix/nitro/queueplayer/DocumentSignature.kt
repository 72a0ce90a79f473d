package com.jalderix.nitro.queueplayer

/** The body begins as a markup or JSON document ('<' or '{'). */
data object DocumentSignature : ContentTypeMarker
