package app.bonus2
