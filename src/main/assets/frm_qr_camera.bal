pnldrawing|Panel|||
panel1|Panel|||
