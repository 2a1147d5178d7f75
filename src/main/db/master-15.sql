-- Content database "master" (DatabaseOpenHelper opens it as master-15.sqlite): exercises,
-- challenges with their levels, the daily sessions and the pose list. One session table per
-- challenge or daily, named by its "Table" column. Texts live in the <locale>-13 databases.
PRAGMA user_version = 15;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- Time in seconds; Image n gives the drawables exercise_n and pose_n; Audio* are voice files.
CREATE TABLE Exercises (ID INTEGER PRIMARY KEY, Time INTEGER, Image INTEGER,
    AudioA TEXT, AudioB TEXT, AudioC TEXT, AudioD TEXT);
INSERT INTO Exercises VALUES
    (1, 30, 1, 'Pose1A.m4a', 'Pose1B.m4a', 'Pose1C.m4a', 'Pose1D.m4a'),
    (2, 30, 2, 'Pose2A.m4a', 'Pose2B.m4a', 'Pose2C.m4a', 'Pose2D.m4a'),
    (3, 45, 3, 'Pose3A.m4a', 'Pose3B.m4a', 'Pose3C.m4a', 'Pose3D.m4a'),
    (4, 30, 4, 'Pose4A.m4a', 'Pose4B.m4a', 'Pose4C.m4a', 'Pose4D.m4a'),
    (5, 45, 5, 'Pose5A.m4a', 'Pose5B.m4a', 'Pose5C.m4a', 'Pose5D.m4a'),
    (6, 60, 6, 'Pose6A.m4a', 'Pose6B.m4a', 'Pose6C.m4a', 'Pose6D.m4a');

-- The pose list of the exercises menu.
CREATE TABLE List (ID INTEGER PRIMARY KEY, ImageID INTEGER);
INSERT INTO List VALUES (1, 1), (2, 2), (3, 3), (4, 4), (5, 5), (6, 6);

-- Level n of a challenge takes sessions (n-1)*Daysperlevel+1 .. n*Daysperlevel of its table.
CREATE TABLE Levels (ChallengeID INTEGER, LevelNumber INTEGER, Image TEXT);
INSERT INTO Levels VALUES (1, 1, 'Tree1'), (1, 2, 'Tree2'), (2, 1, 'Tree1'),
    (6, 1, 'Tree1'), (6, 2, 'Tree2'), (6, 3, 'Tree3');

-- Image gives the drawables poster_<image> and share_<image> (lower case); Time in minutes.
CREATE TABLE ChallengesMaster (ID INTEGER PRIMARY KEY, SortOrder INTEGER, "Table" TEXT,
    Totaldays INTEGER, Daysperlevel INTEGER, Image TEXT, Music TEXT, IsFree INTEGER,
    Time INTEGER, LeftStart INTEGER);
INSERT INTO ChallengesMaster VALUES
    (1, 1, 'Beginner', 4, 2, 'Beginner', 'Piano.m4a', 1, 5, 1),
    (2, 2, 'Flexibility', 2, 2, 'Flexibility', 'Zen.m4a', 0, 5, 0),
    (6, 3, 'Ultimate', 3, 1, 'Ultimate', 'Energy.m4a', 0, 5, 1);

-- The app takes a daily's id from SortOrder (4 morning, 5 evening); the table name gives the
-- drawables poster_<table> and share_<table>. FreeDays: Calendar weekday free to all, 0 none.
CREATE TABLE DailyMaster (ID INTEGER PRIMARY KEY, SortOrder INTEGER, "Table" TEXT,
    Music TEXT, FreeDays INTEGER, Time INTEGER);
INSERT INTO DailyMaster VALUES
    (4, 4, 'Morning', 'Energy.m4a', 4, 5),
    (5, 5, 'Evening', 'Piano.m4a', 1, 5);

-- Session tables: StartID names an Intro row, EndID an End row (locale database); Exercise1..n
-- name Exercises rows, read up to the first 0.
CREATE TABLE Beginner (SessionID INTEGER, StartID INTEGER, EndID INTEGER, Day INTEGER,
    Exercise1 INTEGER, Exercise2 INTEGER, Exercise3 INTEGER);
INSERT INTO Beginner VALUES (1, 1, 1, 1, 1, 2, 3), (2, 2, 2, 2, 2, 4, 5),
    (3, 2, 1, 3, 1, 3, 5), (4, 2, 3, 4, 4, 5, 6);

CREATE TABLE Flexibility (SessionID INTEGER, StartID INTEGER, EndID INTEGER, Day INTEGER,
    Exercise1 INTEGER, Exercise2 INTEGER, Exercise3 INTEGER);
INSERT INTO Flexibility VALUES (1, 1, 1, 1, 2, 3, 0), (2, 2, 2, 2, 3, 5, 6);

CREATE TABLE Ultimate (SessionID INTEGER, StartID INTEGER, EndID INTEGER, Day INTEGER,
    Exercise1 INTEGER, Exercise2 INTEGER, Exercise3 INTEGER);
INSERT INTO Ultimate VALUES (1, 1, 1, 1, 1, 3, 6), (2, 2, 2, 2, 2, 4, 6), (3, 2, 3, 3, 3, 5, 6);

-- A daily shows 30 days around today, one session a day, so each daily has 30 sessions
-- (fewer would make one session stand for several days).
CREATE TABLE Morning (SessionID INTEGER, StartID INTEGER, EndID INTEGER, Day INTEGER,
    Exercise1 INTEGER, Exercise2 INTEGER, Exercise3 INTEGER);
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 30)
INSERT INTO Morning SELECT i, 1 + (i > 1), 1 + i % 3, i, 1 + (i - 1) % 6, 1 + i % 6, 1 + (i + 1) % 6 FROM n;

CREATE TABLE Evening (SessionID INTEGER, StartID INTEGER, EndID INTEGER, Day INTEGER,
    Exercise1 INTEGER, Exercise2 INTEGER, Exercise3 INTEGER);
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 30)
INSERT INTO Evening SELECT i, 1 + (i > 1), 1 + i % 3, i, 1 + (i + 3) % 6, 1 + (i + 4) % 6, 0 FROM n;
