package com.jalravia

/** The two-player sections, in the order of the main screen's buttons and of [Section]. */
enum class Mode { ADDITION, SUBTRACTION, DIVISION, POWER, SQUARE_ROOT, MULTIPLICATION, ALL }
