package app.util

// Holds no state; cannot be instantiated from outside.
class ConstantsHolder private constructor()
