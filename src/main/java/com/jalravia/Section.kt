package com.jalravia

/** The one-player sections, in the order of the main screen's buttons and of [Mode]. */
enum class Section { addition, subtraction, division, square, squareRoot, multiplication, random }
