-- Results of the dual-track events, one row a car in an event; read by DualTrackResultsDAO.
CREATE TABLE VDUAL_RESULTS (
    EVN_KEY INTEGER,
    "CAR#" INTEGER,
    DRIVER VARCHAR(60),
    CO_DRIVER VARCHAR(60),
    VEH_CLASS VARCHAR(5),
    SUB1 DOUBLE,
    SUB2 DOUBLE,
    TOTAL DOUBLE,
    OFFICIAL CHAR(1)
);
